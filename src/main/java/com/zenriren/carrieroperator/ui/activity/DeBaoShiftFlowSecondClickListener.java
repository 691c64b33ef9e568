/*
 * Sends clicks only to onSecondClicked, not onViewClicked, on the DeBaoShiftFlowActivity bound at
 * create, with the clicked view passed through unchanged.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class DeBaoShiftFlowSecondClickListener implements View.OnClickListener {
  private final DeBaoShiftFlowActivity activity;

  private DeBaoShiftFlowSecondClickListener(DeBaoShiftFlowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSecondClicked(view);
  }

  public static View.OnClickListener create(DeBaoShiftFlowActivity activity) {
    return new DeBaoShiftFlowSecondClickListener(activity);
  }
}
