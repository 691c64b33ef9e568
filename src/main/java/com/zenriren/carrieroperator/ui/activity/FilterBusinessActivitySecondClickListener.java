package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterBusinessActivity.resetFilters, the handler separate from the first
 * click listener's finish.
 */
final class FilterBusinessActivitySecondClickListener implements View.OnClickListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivitySecondClickListener(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.resetFilters();
  }
}
