/*
 * Handles the cancel button of the exit popup shown by MineFragment. It closes the fragment's
 * shared popupWindow and sets the host activity's background alpha back to 1.0, undoing the dim
 * applied on show.
 */
package com.zenriren.carrieroperator.ui.fragment.mine;

import android.view.View;

import com.zenriren.carrieroperator.util.WindowUtil;

final class ExitPopupCancelListener implements View.OnClickListener {
  private final MineFragment fragment;

  private ExitPopupCancelListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MineFragment mineFragment) {
    return new ExitPopupCancelListener(mineFragment);
  }

  @Override
  public void onClick(View view) {
    fragment.popupWindow.dismiss();
    WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
  }
}
