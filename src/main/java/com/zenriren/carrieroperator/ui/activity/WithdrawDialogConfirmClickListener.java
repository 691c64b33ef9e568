package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener routed to access$3300; the dialog and the index i reach the handler
 * untouched.
 */
final class WithdrawDialogConfirmClickListener implements DialogInterface.OnClickListener {
    private final WithdrawActivity activity;

    private WithdrawDialogConfirmClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static DialogInterface.OnClickListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawDialogConfirmClickListener(withdrawActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WithdrawActivity.access$3300(this.activity, dialogInterface, i);
    }
}
