package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the sign list activity's toolbar back button: it finishes the activity.
 */
final class CarrierSignListClickListener implements View.OnClickListener {
    private final CarrierSignListActivity activity;

    private CarrierSignListClickListener(CarrierSignListActivity carrierSignListActivity) {
        this.activity = carrierSignListActivity;
    }

    public static View.OnClickListener create(CarrierSignListActivity carrierSignListActivity) {
        return new CarrierSignListClickListener(carrierSignListActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
