/*
 * Routes each click on a view it is attached to into onViewClicked of the
 * CarrierUpgradeProtocolActivity given to create, passing the clicked view unchanged; create is
 * the only entry.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class CarrierUpgradeProtocolClickListener implements View.OnClickListener {
  private final CarrierUpgradeProtocolActivity activity;

  private CarrierUpgradeProtocolClickListener(CarrierUpgradeProtocolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }

  public static View.OnClickListener create(CarrierUpgradeProtocolActivity activity) {
    return new CarrierUpgradeProtocolClickListener(activity);
  }
}
