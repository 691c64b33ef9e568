package com.zenriren.carrieroperator.ui.activity;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes to access$5700 with the button, so one instance can serve several
 * buttons.
 */
final class CarrierSignCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final CarrierSignActivity activity;

    private CarrierSignCheckedChangeListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static CompoundButton.OnCheckedChangeListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignCheckedChangeListener(carrierSignActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CarrierSignActivity.access$5700(this.activity, compoundButton, isChecked);
    }
}
