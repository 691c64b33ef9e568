package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to FilterPersonalActivity.lambda$initEvent$3, the handler separate from the
 * first listener's lambda$initEvent$2.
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
    FilterPersonalActivity.lambda$initEvent$3(activity, v);
  }
}
