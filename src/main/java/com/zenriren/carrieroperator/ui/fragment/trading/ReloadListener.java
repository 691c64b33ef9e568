/*
 * Reload handler that LoadSir calls when a status view is tapped. It restarts the list at page 1,
 * shows the loading view, then fetches again through loadTrades.
 */
package com.zenriren.carrieroperator.ui.fragment.trading;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

final class ReloadListener implements Callback.OnReloadListener {
  private final TradingFragment fragment;

  private ReloadListener(TradingFragment fragment) {
    this.fragment = fragment;
  }

  public static Callback.OnReloadListener create(TradingFragment fragment) {
    return new ReloadListener(fragment);
  }

  @Override public void onReload(View v) {
    // With needReload true, a failed fetch shows the error view again instead of leaving a blank
    // status screen.
    fragment.needReload = true;
    fragment.pageNo = 1;
    fragment.loadService.showCallback(LoadingCallback.class);
    fragment.loadTrades();
  }
}
