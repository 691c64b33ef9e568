package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the sign activity routed to access$5500 with the clicked view.
 */
final class CarrierSignClickListener2 implements View.OnClickListener {
    private final CarrierSignActivity activity;

    private CarrierSignClickListener2(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static View.OnClickListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignClickListener2(carrierSignActivity);
    }

    @Override
    public void onClick(View view) {
        CarrierSignActivity.access$5500(this.activity, view);
    }
}
