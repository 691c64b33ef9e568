package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback that passes the tapped view to
 * MarketEvaluateActivity.lambda$initLoadSir$3 for the activity captured by create.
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
    MarketEvaluateActivity.lambda$initLoadSir$3(activity, v);
  }
}
