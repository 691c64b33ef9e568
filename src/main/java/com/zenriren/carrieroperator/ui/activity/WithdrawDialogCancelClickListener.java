package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener of the pay-failed dialog's "re-enter" button: it shows the pay-password
 * popup again.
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
        this.activity.showPasswordInputPopup();
    }
}
