package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UpdatePayPwdActivity that forwards each click to access$1600 with the view.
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
        UpdatePayPwdActivity.access$1600(activity, view);
    }
}
