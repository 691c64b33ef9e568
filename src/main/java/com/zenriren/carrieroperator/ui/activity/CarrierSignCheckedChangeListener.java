/*
 * Drives the offset-payment rows of a CarrierSignActivity from a compound button's checked state.
 * The listener reads and writes the activity's llHedgingPayment and viewDuiChong fields directly,
 * so both views must be bound before the first check change arrives.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Checked-state listener of the sign activity's first partner type: the offset-payment rows show
 * while it is checked and hide otherwise.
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
        if (isChecked) {
            this.activity.llHedgingPayment.setVisibility(View.VISIBLE);
            this.activity.viewDuiChong.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden rows take no layout space and the views
            // below them move up.
            this.activity.llHedgingPayment.setVisibility(View.GONE);
            this.activity.viewDuiChong.setVisibility(View.GONE);
        }
    }
}
