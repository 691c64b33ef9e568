package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterOneActivity.lambda$initEvent$3, distinct from the first listener's
 * lambda$initEvent$2.
 */
final class FilterOneActivitySecondClickListener implements View.OnClickListener {
  private final FilterOneActivity activity;

  private FilterOneActivitySecondClickListener(FilterOneActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterOneActivity activity) {
    return new FilterOneActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterOneActivity.lambda$initEvent$3(activity, v);
  }
}
