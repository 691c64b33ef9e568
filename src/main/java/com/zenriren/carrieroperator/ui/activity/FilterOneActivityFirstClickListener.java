package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterOneActivity.lambda$initEvent$2. The second click listener goes to
 * lambda$initEvent$3 instead.
 */
final class FilterOneActivityFirstClickListener implements View.OnClickListener {
  private final FilterOneActivity activity;

  private FilterOneActivityFirstClickListener(FilterOneActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterOneActivity activity) {
    return new FilterOneActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterOneActivity.lambda$initEvent$2(activity, v);
  }
}
