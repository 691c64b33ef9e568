package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterTwoActivity on click (its toolbar's back button). The second click listener
 * resets the filters instead.
 */
final class FilterTwoActivityFirstClickListener implements View.OnClickListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivityFirstClickListener(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterTwoActivity activity) {
    return new FilterTwoActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
