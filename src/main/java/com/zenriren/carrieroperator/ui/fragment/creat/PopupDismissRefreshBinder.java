/*
 * Dismiss listener for CreateFragment1's popups with the same body as PopupDismissBinder: it calls
 * WindowUtil.undimBackground with alpha 1.0F.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

final class PopupDismissRefreshBinder implements PopupWindow.OnDismissListener {
  private final CreateFragment1 fragment;

  private PopupDismissRefreshBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(CreateFragment1 fragment) {
    return new PopupDismissRefreshBinder(fragment);
  }

  @Override
  public void onDismiss() {
    // The activity is looked up at dismiss time, so it follows the fragment's attachment at that
    // moment.
    WindowUtil.undimBackground(fragment.getActivity(), 1.0F);
  }
}
