/*
 * Relays LoadSir's reload request, together with the view it reports, to onReload on the
 * CarrierSigningStateActivity given to create; each instance stays tied to that one activity for
 * its lifetime.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class CarrierSigningStateReloadListener implements Callback.OnReloadListener {
  private final CarrierSigningStateActivity activity;

  private CarrierSigningStateReloadListener(CarrierSigningStateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload(View view) {
    activity.onReload(view);
  }

  public static Callback.OnReloadListener create(CarrierSigningStateActivity activity) {
    return new CarrierSigningStateReloadListener(activity);
  }
}
