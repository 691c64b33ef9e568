package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the sign activity routed to access$5600; apart from the target it is the same
 * as the one for access$5500.
 */
final class CarrierSignOtherClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;

    private CarrierSignOtherClickListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static View.OnClickListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignOtherClickListener(carrierSignActivity);
    }

    @Override
    public void onClick(View view) {
        CarrierSignActivity.access$5600(this.activity, view);
    }
}
