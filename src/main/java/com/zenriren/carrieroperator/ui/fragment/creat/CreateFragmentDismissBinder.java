/*
 * Dismiss listener for CreateFragment's popups that calls WindowUtil.undimBackground with alpha
 * 1.0f on the fragment's activity.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

final class CreateFragmentDismissBinder implements PopupWindow.OnDismissListener {
  private final CreateFragment fragment;

  private CreateFragmentDismissBinder(CreateFragment fragment) {
    this.fragment = fragment;
  }

  public static PopupWindow.OnDismissListener create(CreateFragment fragment) {
    return new CreateFragmentDismissBinder(fragment);
  }

  @Override
  public void onDismiss() {
    // getActivity() is read at dismiss time, not when the listener is created.
    WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
  }
}
