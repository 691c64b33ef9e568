package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Passes the reload request from a LoadSir callback view to the activity's requestData,
 * which fetches again.
 */
final class ExamineFailureReloadListener implements Callback.OnReloadListener {
  private final ExamineFailureActivity activity;

  private ExamineFailureReloadListener(ExamineFailureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload(View view) {
    activity.requestData();
  }

  /**
   * Each call returns a new listener bound to the given activity.
   */
  public static Callback.OnReloadListener create(ExamineFailureActivity activity) {
    return new ExamineFailureReloadListener(activity);
  }
}
