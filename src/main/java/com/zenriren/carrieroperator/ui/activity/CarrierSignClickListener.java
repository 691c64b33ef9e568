/*
 * Finishes the CarrierSignActivity instance captured at creation whenever the bound view is
 * clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for CarrierSignActivity's toolbar back button: it finishes the activity.
 */
final class CarrierSignClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;

    private CarrierSignClickListener(CarrierSignActivity activity) {
        this.activity = activity;
    }

    /**
     * The only way to build one, as the constructor is private; it returns the plain interface
     * type.
     */
    public static View.OnClickListener create(CarrierSignActivity activity) {
        return new CarrierSignClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
