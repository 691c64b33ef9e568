/*
 * MineFragment sets this as the exit popup's dismiss callback. It resets the activity background
 * alpha to 1.0 whenever the popup closes, by any route, undoing the 0.47 dim applied when the
 * popup opened.
 */
package com.zenriren.carrieroperator.ui.fragment.mine;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

final class ExitPopupDismissListener implements PopupWindow.OnDismissListener {
  private final MineFragment fragment;

  private ExitPopupDismissListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(MineFragment mineFragment) {
    return new ExitPopupDismissListener(mineFragment);
  }

  @Override
  public void onDismiss() {
    WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
  }
}
