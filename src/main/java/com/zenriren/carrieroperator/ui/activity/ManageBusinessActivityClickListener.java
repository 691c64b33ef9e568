package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to ManageBusinessActivity.lambda$initEvent$0. Reload requests go through
 * ManageBusinessActivityReloadListener instead.
 */
final class ManageBusinessActivityClickListener implements View.OnClickListener {
  private final ManageBusinessActivity activity;

  private ManageBusinessActivityClickListener(ManageBusinessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ManageBusinessActivity activity) {
    return new ManageBusinessActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ManageBusinessActivity.lambda$initEvent$0(activity, v);
  }
}
