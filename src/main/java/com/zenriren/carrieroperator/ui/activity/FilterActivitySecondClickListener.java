package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterActivity.lambda$initEvent$4. Swapping it with the first listener would
 * swap the two views' behaviour.
 */
final class FilterActivitySecondClickListener implements View.OnClickListener {
  private final FilterActivity activity;

  private FilterActivitySecondClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterActivity activity) {
    return new FilterActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterActivity.lambda$initEvent$4(activity, v);
  }
}
