/*
 * When its PopupWindow closes, calls the fragment's onItemDismiss; the event carries no arguments,
 * so none are forwarded.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.widget.PopupWindow;

final class ItemDismissListener implements PopupWindow.OnDismissListener {
  private final AccountFragment1 fragment;

  private ItemDismissListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a fresh listener tied to the given fragment.
   */
  public static PopupWindow.OnDismissListener create(AccountFragment1 fragment) {
    return new ItemDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    fragment.onItemDismiss();
  }
}
