/*
 * Passes each click on its view straight to onViewClicked of the DistrictCarrierActivity supplied
 * to create; create makes a fresh instance per call.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class DistrictCarrierClickListener implements View.OnClickListener {
  private final DistrictCarrierActivity activity;

  private DistrictCarrierClickListener(DistrictCarrierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }

  public static View.OnClickListener create(DistrictCarrierActivity activity) {
    return new DistrictCarrierClickListener(activity);
  }
}
