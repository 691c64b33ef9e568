package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterPersonalActivity on click (its toolbar's back button). The second click listener
 * routes to resetFilters, so keep the two apart.
 */
final class FilterPersonalActivityFirstClickListener implements View.OnClickListener {
  private final FilterPersonalActivity activity;

  private FilterPersonalActivityFirstClickListener(FilterPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterPersonalActivity activity) {
    return new FilterPersonalActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
