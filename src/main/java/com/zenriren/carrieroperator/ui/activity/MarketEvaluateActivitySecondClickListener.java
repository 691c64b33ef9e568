package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Closes the activity on each click, distinct from the first listener, which opens the filter
 * screen.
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
    activity.finish();
  }
}
