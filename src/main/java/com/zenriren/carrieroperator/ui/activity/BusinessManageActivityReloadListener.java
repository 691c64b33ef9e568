package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback that passes the tapped view to
 * BusinessManageActivity.onReload for the activity captured when create was called.
 */
final class BusinessManageActivityReloadListener implements Callback.OnReloadListener {
  private final BusinessManageActivity activity;

  private BusinessManageActivityReloadListener(BusinessManageActivity activity) {
    this.activity = activity;
  }

  public static Callback.OnReloadListener create(BusinessManageActivity activity) {
    return new BusinessManageActivityReloadListener(activity);
  }

  @Override
  public void onReload(View v) {
    BusinessManageActivity.onReload(activity, v);
  }
}
