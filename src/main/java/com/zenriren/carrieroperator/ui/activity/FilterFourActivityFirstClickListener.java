package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterFourActivity.lambda$initEvent$3. The second click listener uses
 * lambda$initEvent$4, so the two are not interchangeable.
 */
final class FilterFourActivityFirstClickListener implements View.OnClickListener {
  private final FilterFourActivity activity;

  private FilterFourActivityFirstClickListener(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterFourActivity activity) {
    return new FilterFourActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterFourActivity.lambda$initEvent$3(activity, v);
  }
}
