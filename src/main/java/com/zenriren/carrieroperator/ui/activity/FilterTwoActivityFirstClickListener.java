package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterTwoActivity.lambda$initEvent$3. The second click listener uses
 * lambda$initEvent$4 instead.
 */
final class FilterTwoActivityFirstClickListener implements View.OnClickListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivityFirstClickListener(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterTwoActivity activity) {
    return new FilterTwoActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterTwoActivity.lambda$initEvent$3(activity, v);
  }
}
