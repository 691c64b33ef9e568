package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

/**
 * A second dismiss handler that goes to a different fragment method than PopupDismissBinder.
 */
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
    CreateFragment1.access$3400(fragment);
  }
}
