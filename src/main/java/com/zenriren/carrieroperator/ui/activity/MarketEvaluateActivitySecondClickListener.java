package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MarketEvaluateActivity.lambda$initEvent$2, distinct from the first listener's
 * lambda$initEvent$1 handler.
 */
final class MarketEvaluateActivitySecondClickListener implements View.OnClickListener {
  private final MarketEvaluateActivity activity;

  private MarketEvaluateActivitySecondClickListener(MarketEvaluateActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketEvaluateActivity activity) {
    return new MarketEvaluateActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    MarketEvaluateActivity.lambda$initEvent$2(activity, v);
  }
}
