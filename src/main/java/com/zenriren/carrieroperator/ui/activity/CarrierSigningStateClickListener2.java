/*
 * Closes a CarrierSigningDeStateActivity on click by calling finish on the reference fixed at
 * creation by the static factory.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for CarrierSigningDeStateActivity's toolbar back button: it finishes the activity.
 */
final class CarrierSigningStateClickListener2 implements View.OnClickListener {
    private final CarrierSigningDeStateActivity activity;

    private CarrierSigningStateClickListener2(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        this.activity = carrierSigningDeStateActivity;
    }

    public static View.OnClickListener create(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        return new CarrierSigningStateClickListener2(carrierSigningDeStateActivity);
    }

    @Override
    public void onClick(View view) {
        // No result is set before finish, so a caller waiting for one gets the default result.
        this.activity.finish();
    }
}
