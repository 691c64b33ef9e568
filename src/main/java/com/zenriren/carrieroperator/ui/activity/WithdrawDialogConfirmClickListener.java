package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button listener of the password-not-set dialog's "set password" button: it dismisses the
 * dialog and opens SetPayPwdActivity with from = 2.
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
        dialogInterface.dismiss();
        Intent intent = new Intent(this.activity, SetPayPwdActivity.class);
        intent.putExtra("from", 2);
        this.activity.startActivity(intent);
    }
}
