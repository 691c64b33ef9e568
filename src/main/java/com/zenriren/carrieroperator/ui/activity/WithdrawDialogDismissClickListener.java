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
        // Static call with no activity, so this handler can use only the dialog and the button
        // index.
        WithdrawActivity.access$3400(dialogInterface, i);
    }
}
