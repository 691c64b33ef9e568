/*
 * Reload handler tied to one MarketEvaluateActivity: on each reload it resets the paging state,
 * switches LoadSir to the loading view and asks the activity to fetch again.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback that reloads the list of the activity captured by create from page 1.
 */
final class MarketEvaluateActivityReloadListener implements Callback.OnReloadListener {
  private final MarketEvaluateActivity activity;

  private MarketEvaluateActivityReloadListener(MarketEvaluateActivity activity) {
    this.activity = activity;
  }

  public static Callback.OnReloadListener create(MarketEvaluateActivity activity) {
    return new MarketEvaluateActivityReloadListener(activity);
  }

  @Override
  public void onReload(View v) {
    // Both fields are reset before requestData runs, so anything that call reads sees the
    // first-load state on page 1.
    activity.firstLoad = true;
    activity.pageNo = 1;
    activity.loadService.showCallback(LoadingCallback.class);
    activity.requestData();
  }
}
