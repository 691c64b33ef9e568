/*
 * Relays LoadSir's reload request, with the view it reports, to onReload on the
 * ExamineFailureActivity given to create; each instance stays tied to that single activity for its
 * lifetime.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class ExamineFailureReloadListener implements Callback.OnReloadListener {
  private final ExamineFailureActivity activity;

  private ExamineFailureReloadListener(ExamineFailureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload(View view) {
    activity.onReload(view);
  }

  public static Callback.OnReloadListener create(ExamineFailureActivity activity) {
    return new ExamineFailureReloadListener(activity);
  }
}
