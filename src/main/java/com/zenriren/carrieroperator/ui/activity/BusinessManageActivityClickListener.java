package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to BusinessManageActivity.onHeaderClicked with the captured activity. The
 * reload path is handled by a separate listener.
 */
final class BusinessManageActivityClickListener implements View.OnClickListener {
  private final BusinessManageActivity activity;

  private BusinessManageActivityClickListener(BusinessManageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BusinessManageActivity activity) {
    return new BusinessManageActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    BusinessManageActivity.onHeaderClicked(activity, v);
  }
}
