package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UpdatePayPwdActivity's toolbar back button: it finishes the captured activity.
 */
final class UpdatePayPwdClickListener implements View.OnClickListener {
    private final UpdatePayPwdActivity activity;

    private UpdatePayPwdClickListener(UpdatePayPwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdatePayPwdActivity activity) {
        return new UpdatePayPwdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
