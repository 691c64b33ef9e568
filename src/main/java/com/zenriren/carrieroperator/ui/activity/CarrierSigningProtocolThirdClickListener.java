/*
 * Sends clicks only to onThirdClicked, not onViewClicked, on the CarrierSigningProtocolActivity
 * bound at create, so a view wired with it reaches that handler alone, with the clicked view
 * passed through.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class CarrierSigningProtocolThirdClickListener implements View.OnClickListener {
  private final CarrierSigningProtocolActivity activity;

  private CarrierSigningProtocolThirdClickListener(CarrierSigningProtocolActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onThirdClicked(view);
  }

  public static View.OnClickListener create(CarrierSigningProtocolActivity activity) {
    return new CarrierSigningProtocolThirdClickListener(activity);
  }
}
