/*
 * Turns a CompoundButton's checked-state change into a call to the fragment's onCheckedChanged,
 * passing the button and its new state through unchanged.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final AccountFragment1 fragment;

  private CheckedChangeListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call builds a new listener, which keeps the given fragment for as long as it lives.
   */
  public static CompoundButton.OnCheckedChangeListener create(AccountFragment1 fragment) {
    return new CheckedChangeListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    fragment.onCheckedChanged(buttonView, isChecked);
  }
}
