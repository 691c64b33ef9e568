package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Closes ExamineingActivity on each click, using the activity captured at creation, so the
 * handler always acts on the instance that registered it.
 */
final class ExamineingActivityClickListener implements View.OnClickListener {
  private final ExamineingActivity activity;

  private ExamineingActivityClickListener(ExamineingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExamineingActivity activity) {
    return new ExamineingActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
