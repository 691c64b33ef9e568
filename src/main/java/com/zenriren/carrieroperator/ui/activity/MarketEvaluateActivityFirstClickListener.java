package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MarketEvaluateActivity.lambda$initEvent$1. The second click listener routes
 * to lambda$initEvent$2, so keep the two apart.
 */
final class MarketEvaluateActivityFirstClickListener implements View.OnClickListener {
  private final MarketEvaluateActivity activity;

  private MarketEvaluateActivityFirstClickListener(MarketEvaluateActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketEvaluateActivity activity) {
    return new MarketEvaluateActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    MarketEvaluateActivity.lambda$initEvent$1(activity, v);
  }
}
