package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for SetPayPwdActivity that forwards each click to access$1600.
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
        SetPayPwdActivity.access$1600(activity, view);
    }
}
