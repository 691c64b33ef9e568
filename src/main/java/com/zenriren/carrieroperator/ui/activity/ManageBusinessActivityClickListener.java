package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Closes the captured ManageBusinessActivity on each click. Reload requests go through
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
    activity.finish();
  }
}
