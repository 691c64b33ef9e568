/*
 * Calls the fragment's onListDismiss when the PopupWindow it is attached to is dismissed; no other
 * data is involved.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.widget.PopupWindow;

final class ListDismissListener implements PopupWindow.OnDismissListener {
  private final AccountFragment1 fragment;

  private ListDismissListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a fresh listener tied to the given fragment.
   */
  public static PopupWindow.OnDismissListener create(AccountFragment1 fragment) {
    return new ListDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    fragment.onListDismiss();
  }
}
