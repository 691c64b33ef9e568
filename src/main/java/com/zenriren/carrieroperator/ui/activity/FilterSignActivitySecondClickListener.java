/*
 * Click handler tied to one FilterSignActivity: create wraps the given activity, and each click
 * passes that activity plus the clicked view, unchanged, to the static onResetClicked, which holds
 * the reset logic.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterSignActivity.onResetClicked, distinct from the first listener's
 * onBackClicked handler.
 */
final class FilterSignActivitySecondClickListener implements View.OnClickListener {
  private final FilterSignActivity activity;

  private FilterSignActivitySecondClickListener(FilterSignActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterSignActivity activity) {
    return new FilterSignActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterSignActivity.onResetClicked(activity, v);
  }
}
