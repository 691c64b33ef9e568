package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for UpdatePwdActivity that forwards each click to access$1600.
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
        UpdatePwdActivity.access$1600(activity, view);
    }
}
