/*
 * When the PopupWindow it is set on closes, calls the fragment's onFragmentDismiss. The dismiss
 * event carries no data, so nothing else is passed.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.widget.PopupWindow;

final class FragmentDismissListener implements PopupWindow.OnDismissListener {
  private final AccountFragment1 fragment;

  private FragmentDismissListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Makes a new listener per call, bound to one fragment.
   */
  public static PopupWindow.OnDismissListener create(AccountFragment1 fragment) {
    return new FragmentDismissListener(fragment);
  }

  @Override
  public void onDismiss() {
    fragment.onFragmentDismiss();
  }
}
