package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterSignActivity.lambda$initEvent$3, distinct from the first listener's
 * lambda$initEvent$2 handler.
 */
final class FilterSignActivitySecondClickListener implements View.OnClickListener {
  private final FilterSignActivity activity;

  private FilterSignActivitySecondClickListener(FilterSignActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterSignActivity activity) {
    return new FilterSignActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterSignActivity.lambda$initEvent$3(activity, v);
  }
}
