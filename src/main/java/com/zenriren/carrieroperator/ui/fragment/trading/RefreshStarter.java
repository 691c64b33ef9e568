/*
 * Runnable that turns on the swipe layout's refresh spinner of the fragment passed to create when
 * it runs, for posting after layout.
 */
package com.zenriren.carrieroperator.ui.fragment.trading;

final class RefreshStarter implements Runnable {
  private final TradingFragment fragment;

  private RefreshStarter(TradingFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TradingFragment fragment) {
    return new RefreshStarter(fragment);
  }

  @Override public void run() {
    fragment.swipeRefresh.setRefreshing(true);
  }
}
