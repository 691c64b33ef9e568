package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class WithdrawDialogDismissClickListener implements DialogInterface.OnClickListener {
    private static final WithdrawDialogDismissClickListener instance = new WithdrawDialogDismissClickListener();

    private WithdrawDialogDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No activity is held, so this handler can use only the dialog: it dismisses it.
        dialogInterface.dismiss();
    }
}
