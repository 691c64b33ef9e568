package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload listener for the sign list; a reload tap goes to access$3100 with the view.
 */
final class CarrierSignListReloadListener implements Callback.OnReloadListener {
    private final CarrierSignListActivity activity;

    private CarrierSignListReloadListener(CarrierSignListActivity carrierSignListActivity) {
        this.activity = carrierSignListActivity;
    }

    public static Callback.OnReloadListener create(CarrierSignListActivity carrierSignListActivity) {
        return new CarrierSignListReloadListener(carrierSignListActivity);
    }

    @Override
    public void onReload(View view) {
        CarrierSignListActivity.access$3100(this.activity, view);
    }
}
