package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Clears the filter fields through FilterActivity.resetFilters. Swapping it with the first listener
 * would swap the two views' behaviour.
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
    activity.resetFilters();
  }
}
