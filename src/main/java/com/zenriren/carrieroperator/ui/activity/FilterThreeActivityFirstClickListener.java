/*
 * Click handler tied to one FilterThreeActivity: each click passes the captured activity and the
 * clicked view to the static onBackClicked; create is the only way in, as the constructor is
 * private.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterThreeActivity.onBackClicked. The second click listener routes to
 * onResetClicked.
 */
final class FilterThreeActivityFirstClickListener implements View.OnClickListener {
  private final FilterThreeActivity activity;

  private FilterThreeActivityFirstClickListener(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterThreeActivity activity) {
    return new FilterThreeActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterThreeActivity.onBackClicked(activity, v);
  }
}
