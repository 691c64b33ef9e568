/*
 * Turns a view click into a call to onViewClicked on the DeBaoShiftActivity given to create,
 * passing the clicked view through; create is the only way to build one.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class DeBaoShiftClickListener implements View.OnClickListener {
  private final DeBaoShiftActivity activity;

  private DeBaoShiftClickListener(DeBaoShiftActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }

  public static View.OnClickListener create(DeBaoShiftActivity activity) {
    return new DeBaoShiftClickListener(activity);
  }
}
