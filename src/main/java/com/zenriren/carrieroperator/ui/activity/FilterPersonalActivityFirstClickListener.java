package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterPersonalActivity.lambda$initEvent$2. The second click listener routes
 * to lambda$initEvent$3, so keep the two apart.
 */
final class FilterPersonalActivityFirstClickListener implements View.OnClickListener {
  private final FilterPersonalActivity activity;

  private FilterPersonalActivityFirstClickListener(FilterPersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FilterPersonalActivity activity) {
    return new FilterPersonalActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    FilterPersonalActivity.lambda$initEvent$2(activity, v);
  }
}
