package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterOneActivity on click (its toolbar's back button). The second click listener goes
 * to resetFilters instead.
 */
final class FilterOneActivityFirstClickListener implements View.OnClickListener {
  private final FilterOneActivity activity;

  private FilterOneActivityFirstClickListener(FilterOneActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterOneActivity activity) {
    return new FilterOneActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
