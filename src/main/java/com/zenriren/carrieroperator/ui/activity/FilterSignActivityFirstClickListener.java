/*
 * Click handler tied to one FilterSignActivity: create wraps the given activity, and each click
 * hands that activity and the clicked view, unchanged, to the static onBackClicked, which does the
 * work.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterSignActivity.onBackClicked. The second click listener uses
 * onResetClicked instead.
 */
final class FilterSignActivityFirstClickListener implements View.OnClickListener {
  private final FilterSignActivity activity;

  private FilterSignActivityFirstClickListener(FilterSignActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterSignActivity activity) {
    return new FilterSignActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterSignActivity.onBackClicked(activity, v);
  }
}
