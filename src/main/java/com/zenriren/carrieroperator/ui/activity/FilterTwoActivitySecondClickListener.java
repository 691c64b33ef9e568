package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterTwoActivity.lambda$initEvent$4, distinct from the first listener's
 * lambda$initEvent$3 handler.
 */
final class FilterTwoActivitySecondClickListener implements View.OnClickListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivitySecondClickListener(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterTwoActivity activity) {
    return new FilterTwoActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterTwoActivity.lambda$initEvent$4(activity, v);
  }
}
