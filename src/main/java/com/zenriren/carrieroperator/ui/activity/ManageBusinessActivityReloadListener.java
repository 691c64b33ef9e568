package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback that passes the tapped view to
 * ManageBusinessActivity.lambda$initLoadSir$2 for the activity captured at creation.
 */
final class ManageBusinessActivityReloadListener implements Callback.OnReloadListener {
  private final ManageBusinessActivity activity;

  private ManageBusinessActivityReloadListener(ManageBusinessActivity activity) {
    this.activity = activity;
  }

  public static Callback.OnReloadListener create(ManageBusinessActivity activity) {
    return new ManageBusinessActivityReloadListener(activity);
  }

  @Override
  public void onReload(View v) {
    ManageBusinessActivity.lambda$initLoadSir$2(activity, v);
  }
}
