package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload listener for CarrierSigningDeStateActivity; a reload tap goes to access$3000 with
 * the view.
 */
final class CarrierSigningStateReloadListener2 implements Callback.OnReloadListener {
    private final CarrierSigningDeStateActivity activity;

    private CarrierSigningStateReloadListener2(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        this.activity = carrierSigningDeStateActivity;
    }

    public static Callback.OnReloadListener create(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        return new CarrierSigningStateReloadListener2(carrierSigningDeStateActivity);
    }

    @Override
    public void onReload(View view) {
        CarrierSigningDeStateActivity.access$3000(this.activity, view);
    }
}
