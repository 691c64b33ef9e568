/*
 * Click handler tied to one FilterTwoActivity: create wraps the given activity in a new instance,
 * and every click calls resetFilters on that same activity, ignoring which view was clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterTwoActivity.resetFilters, distinct from the first listener's finish
 * handler.
 */
final class FilterTwoActivitySecondClickListener implements View.OnClickListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivitySecondClickListener(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterTwoActivity activity) {
    return new FilterTwoActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.resetFilters();
  }
}
