package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterFourActivity on click (its toolbar's back button). The second click listener
 * resets the filters, so the two are not interchangeable.
 */
final class FilterFourActivityFirstClickListener implements View.OnClickListener {
  private final FilterFourActivity activity;

  private FilterFourActivityFirstClickListener(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterFourActivity activity) {
    return new FilterFourActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
