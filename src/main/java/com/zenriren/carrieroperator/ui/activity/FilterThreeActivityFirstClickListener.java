package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterThreeActivity.lambda$initEvent$3. The second click listener routes to
 * lambda$initEvent$4.
 */
final class FilterThreeActivityFirstClickListener implements View.OnClickListener {
  private final FilterThreeActivity activity;

  private FilterThreeActivityFirstClickListener(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterThreeActivity activity) {
    return new FilterThreeActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterThreeActivity.lambda$initEvent$3(activity, v);
  }
}
