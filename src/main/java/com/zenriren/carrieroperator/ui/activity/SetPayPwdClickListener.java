package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for SetPayPwdActivity's toolbar back button: it finishes the captured activity.
 */
final class SetPayPwdClickListener implements View.OnClickListener {
    private final SetPayPwdActivity activity;

    private SetPayPwdClickListener(SetPayPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SetPayPwdActivity activity) {
        return new SetPayPwdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
