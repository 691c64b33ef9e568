/*
 * Click handler tied to one FilterOneActivity: create wraps the given activity in a new instance,
 * and every click calls resetFilters on that same activity, ignoring the clicked view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterOneActivity.resetFilters, distinct from the first listener's finish.
 */
final class FilterOneActivitySecondClickListener implements View.OnClickListener {
  private final FilterOneActivity activity;

  private FilterOneActivitySecondClickListener(FilterOneActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterOneActivity activity) {
    return new FilterOneActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.resetFilters();
  }
}
