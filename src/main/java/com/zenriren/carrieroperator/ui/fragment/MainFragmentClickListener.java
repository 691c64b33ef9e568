package com.zenriren.carrieroperator.ui.fragment;

import android.view.View;

import com.zenriren.carrieroperator.ui.fragment.trading.TradingFragment;

/**
 * The trades tab's query button: every click opens the filter of the owner's TradingFragment.
 */
final class MainFragmentClickListener implements android.view.View.OnClickListener {
  private final MainFragment owner;

  private MainFragmentClickListener(MainFragment owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(MainFragment owner) {
    return new MainFragmentClickListener(owner);
  }

  @Override 
  public void onClick(View view) {
    owner.findChildFragment(TradingFragment.class).openFilter();
  }
}
