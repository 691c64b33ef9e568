/*
 * Sends each click on its view, with the clicked view, to the fragment's onSecondClick.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;

final class SecondClickListener implements View.OnClickListener {
  private final AccountFragment1 fragment;

  private SecondClickListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener that holds its own reference to the fragment.
   */
  public static View.OnClickListener create(AccountFragment1 fragment) {
    return new SecondClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onSecondClick(view);
  }
}
