package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterActivity (its toolbar's back button). Keep it distinct from the second listener,
 * which clears the filter fields.
 */
final class FilterActivityFirstClickListener implements View.OnClickListener {
  private final FilterActivity activity;

  private FilterActivityFirstClickListener(FilterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterActivity activity) {
    return new FilterActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
