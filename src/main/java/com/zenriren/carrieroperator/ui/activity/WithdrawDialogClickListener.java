package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener; the dialog and the button index i are passed unchanged to access$3100.
 */
final class WithdrawDialogClickListener implements DialogInterface.OnClickListener {
    private final WithdrawActivity activity;

    private WithdrawDialogClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static DialogInterface.OnClickListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawDialogClickListener(withdrawActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WithdrawActivity.access$3100(this.activity, dialogInterface, i);
    }
}
