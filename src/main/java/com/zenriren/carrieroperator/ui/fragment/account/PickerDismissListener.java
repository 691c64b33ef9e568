/*
 * Calls the fragment's onPickerDismiss when the PopupWindow it is set on closes; nothing is passed
 * along.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.widget.PopupWindow;

final class PickerDismissListener implements PopupWindow.OnDismissListener {
  private final AccountFragment1 fragment;

  private PickerDismissListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Makes a new listener per call, bound to the given fragment.
   */
  public static PopupWindow.OnDismissListener create(AccountFragment1 fragment) {
    return new PickerDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    fragment.onPickerDismiss();
  }
}
