/*
 * Relays LoadSir's reload request, with the view it reports, to onReload on the
 * ExamineSuccessActivity given to create; each instance stays tied to that single activity for its
 * lifetime.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class ExamineSuccessReloadListener implements Callback.OnReloadListener {
  private final ExamineSuccessActivity activity;

  private ExamineSuccessReloadListener(ExamineSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload(View view) {
    activity.onReload(view);
  }

  public static Callback.OnReloadListener create(ExamineSuccessActivity activity) {
    return new ExamineSuccessReloadListener(activity);
  }
}
