/*
 * Click handler tied to one FilterPersonalActivity: the private constructor leaves create as the
 * only way to build it, and each click calls resetFilters on the captured activity without using
 * the view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterPersonalActivity.resetFilters, the handler separate from the first
 * listener's finish.
 */
final class FilterPersonalActivitySecondClickListener implements View.OnClickListener {
  private final FilterPersonalActivity activity;

  private FilterPersonalActivitySecondClickListener(FilterPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterPersonalActivity activity) {
    return new FilterPersonalActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.resetFilters();
  }
}
