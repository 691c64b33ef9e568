package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterBusinessActivity.lambda$initEvent$3. Each create call builds a new
 * listener bound to the given activity.
 */
final class FilterBusinessActivityFirstClickListener implements View.OnClickListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityFirstClickListener(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterBusinessActivity.lambda$initEvent$3(activity, v);
  }
}
