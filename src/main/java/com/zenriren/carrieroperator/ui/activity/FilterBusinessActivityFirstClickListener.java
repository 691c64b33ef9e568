package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Finishes FilterBusinessActivity on click (its toolbar's back button). Each create call builds a
 * new listener bound to the given activity.
 */
final class FilterBusinessActivityFirstClickListener implements View.OnClickListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityFirstClickListener(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
