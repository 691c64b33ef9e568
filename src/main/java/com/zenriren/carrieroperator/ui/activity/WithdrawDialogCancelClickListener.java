package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener routed to access$3200. It differs from its siblings only in the target
 * method.
 */
final class WithdrawDialogCancelClickListener implements DialogInterface.OnClickListener {
    private final WithdrawActivity activity;

    private WithdrawDialogCancelClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static DialogInterface.OnClickListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawDialogCancelClickListener(withdrawActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WithdrawActivity.access$3200(this.activity, dialogInterface, i);
    }
}
