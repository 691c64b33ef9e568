package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback that restarts the list of the activity captured at creation from page
 * 1, with the loading view and the first-load error handling.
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
    activity.firstLoad = true;
    activity.pageNo = 1;
    activity.loadService.showCallback(LoadingCallback.class);
    activity.loadData();
  }
}
