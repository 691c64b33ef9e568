package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterActivity.lambda$initEvent$3. Keep it distinct from the second listener,
 * which routes to lambda$initEvent$4.
 */
final class FilterActivityFirstClickListener implements View.OnClickListener {
  private final FilterActivity activity;

  private FilterActivityFirstClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterActivity activity) {
    return new FilterActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterActivity.lambda$initEvent$3(activity, v);
  }
}
