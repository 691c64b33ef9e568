package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterThreeActivity.lambda$initEvent$4, kept apart from the first listener's
 * lambda$initEvent$3.
 */
final class FilterThreeActivitySecondClickListener implements View.OnClickListener {
  private final FilterThreeActivity activity;

  private FilterThreeActivitySecondClickListener(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterThreeActivity activity) {
    return new FilterThreeActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterThreeActivity.lambda$initEvent$4(activity, v);
  }
}
