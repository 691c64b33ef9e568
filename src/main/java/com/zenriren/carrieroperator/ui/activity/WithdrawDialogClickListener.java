/*
 * Sends the user from a WithdrawActivity dialog button to SetPayPwdActivity, building the intent
 * from the activity held since creation.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button listener of the pay-failed dialog's "forget password" button: it opens
 * SetPayPwdActivity with from = 1.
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
        Intent intent = new Intent(this.activity, SetPayPwdActivity.class);
        // The dialog is not dismissed here, unlike the set-password listener, which dismisses
        // before starting SetPayPwdActivity with from = 2.
        intent.putExtra("from", 1);
        this.activity.startActivity(intent);
    }
}
