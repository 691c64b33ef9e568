/*
 * Finishes the RegisterSignActivity captured when the listener was built, on every click of the
 * bound view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for RegisterSignActivity's toolbar back button: it finishes the activity.
 */
final class RegisterSignClickListener implements View.OnClickListener {
    private final RegisterSignActivity activity;

    private RegisterSignClickListener(RegisterSignActivity activity) {
        this.activity = activity;
    }

    /**
     * The only entry point, since the constructor is private; each call returns a fresh instance.
     */
    public static View.OnClickListener create(RegisterSignActivity activity) {
        return new RegisterSignClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
