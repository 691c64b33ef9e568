package com.zenriren.carrieroperator.ui.fragment;

import android.view.View;

/**
 * Adapts View.OnClickListener to MainFragmentTabListener by passing every click straight through
 * to its onClick.
 */
final class MainFragmentClickListener implements android.view.View.OnClickListener {
  private final MainFragmentTabListener owner;

  private MainFragmentClickListener(MainFragmentTabListener owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(MainFragmentTabListener owner) {
    return new MainFragmentClickListener(owner);
  }

  @Override 
  public void onClick(View view) {
    owner.onClick(view);
  }
}
