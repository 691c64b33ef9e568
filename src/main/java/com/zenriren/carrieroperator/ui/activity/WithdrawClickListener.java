package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the withdraw screen's toolbar back button: it finishes the activity.
 */
final class WithdrawClickListener implements View.OnClickListener {
    private final WithdrawActivity activity;

    private WithdrawClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static View.OnClickListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawClickListener(withdrawActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
