package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

/**
 * Runs CreateFragment's dismiss handling when its popup closes.
 */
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
    CreateFragment.access$4500(fragment);
  }
}
