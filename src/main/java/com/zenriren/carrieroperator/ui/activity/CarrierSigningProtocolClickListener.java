/*
 * Routes each click on a view it is attached to into onViewClicked of the
 * CarrierSigningProtocolActivity given to create, passing the clicked view unchanged; the private
 * constructor leaves create as the only entry.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class CarrierSigningProtocolClickListener implements View.OnClickListener {
  private final CarrierSigningProtocolActivity activity;

  private CarrierSigningProtocolClickListener(CarrierSigningProtocolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }

  public static View.OnClickListener create(CarrierSigningProtocolActivity activity) {
    return new CarrierSigningProtocolClickListener(activity);
  }
}
