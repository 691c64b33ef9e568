/*
 * Sends clicks only to onSecondClicked, not onViewClicked, on the CarrierUpgradeProtocolActivity
 * bound at create, so a view wired with it reaches that handler alone, with the clicked view
 * passed through.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class CarrierUpgradeProtocolSecondClickListener implements View.OnClickListener {
  private final CarrierUpgradeProtocolActivity activity;

  private CarrierUpgradeProtocolSecondClickListener(CarrierUpgradeProtocolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onSecondClicked(view);
  }

  public static View.OnClickListener create(CarrierUpgradeProtocolActivity activity) {
    return new CarrierUpgradeProtocolSecondClickListener(activity);
  }
}
