package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UpdatePwdActivity's toolbar back button: it finishes the captured activity.
 */
final class UpdatePwdClickListener implements View.OnClickListener {
    private final UpdatePwdActivity activity;

    private UpdatePwdClickListener(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(UpdatePwdActivity activity) {
        return new UpdatePwdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
