package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

/**
 * A second click path into CreateFragment1, kept apart from FragmentClickBinder.
 */
final class FragmentSecondClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private FragmentSecondClickBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CreateFragment1 fragment) {
    return new FragmentSecondClickBinder(fragment);
  }

  @Override
  public void onClick(View view) {
    CreateFragment1.access$2900(fragment, view);
  }
}
