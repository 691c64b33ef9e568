package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.CompoundButton;

/**
 * Passes the button and its new checked state to CreateFragment1, unchanged.
 */
final class CheckedChangeBinder implements CompoundButton.OnCheckedChangeListener {
  private final CreateFragment1 fragment;

  private CheckedChangeBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(CreateFragment1 fragment) {
    return new CheckedChangeBinder(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    CreateFragment1.access$3000(fragment, buttonView, isChecked);
  }
}
