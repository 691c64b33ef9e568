package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for CarrierSignActivity that forwards every click to access$5400 with the view.
 */
final class CarrierSignClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;

    private CarrierSignClickListener(CarrierSignActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(CarrierSignActivity activity) {
        return new CarrierSignClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        CarrierSignActivity.access$5400(activity, view);
    }
}
