/*
 * Dismiss listener for CreateFragment1's popups that calls WindowUtil.undimBackground with alpha
 * 1.0F on the fragment's activity.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

final class PopupDismissBinder implements PopupWindow.OnDismissListener {
  private final CreateFragment1 fragment;

  private PopupDismissBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(CreateFragment1 fragment) {
    return new PopupDismissBinder(fragment);
  }

  @Override
  public void onDismiss() {
    // getActivity() is read when the popup closes, not when the listener is created.
    WindowUtil.undimBackground(fragment.getActivity(), 1.0F);
  }
}
