package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the withdraw screen that forwards the view to access$3000.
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
        WithdrawActivity.access$3000(this.activity, view);
    }
}
