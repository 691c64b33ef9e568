package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the cancel button of the sign activity's leave dialog: it closes the dialog.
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
        this.activity.confirmDialog.dismiss();
    }
}
