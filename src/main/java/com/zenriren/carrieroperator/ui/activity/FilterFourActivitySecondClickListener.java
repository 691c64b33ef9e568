package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterFourActivity.resetFilters. Registering it on the wrong view would
 * trigger the other action.
 */
final class FilterFourActivitySecondClickListener implements View.OnClickListener {
  private final FilterFourActivity activity;

  private FilterFourActivitySecondClickListener(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterFourActivity activity) {
    return new FilterFourActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.resetFilters();
  }
}
