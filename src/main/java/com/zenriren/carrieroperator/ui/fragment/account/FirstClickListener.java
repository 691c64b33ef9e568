/*
 * Sends each click on the view it is set on to the fragment's onFirstClick, together with the
 * clicked view.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;

final class FirstClickListener implements View.OnClickListener {
  private final AccountFragment1 fragment;

  private FirstClickListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call makes a separate listener that holds its own reference to the fragment.
   */
  public static View.OnClickListener create(AccountFragment1 fragment) {
    return new FirstClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onFirstClick(view);
  }
}
