/*
 * Click handler tied to one FilterThreeActivity: each click passes the captured activity and the
 * clicked view to the static onResetClicked; the private constructor leaves create as the only way
 * to build it.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterThreeActivity.onResetClicked, kept apart from the first listener's
 * onBackClicked.
 */
final class FilterThreeActivitySecondClickListener implements View.OnClickListener {
  private final FilterThreeActivity activity;

  private FilterThreeActivitySecondClickListener(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterThreeActivity activity) {
    return new FilterThreeActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterThreeActivity.onResetClicked(activity, v);
  }
}
