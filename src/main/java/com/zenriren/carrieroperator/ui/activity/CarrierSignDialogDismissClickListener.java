package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless, so a single static instance is shared; the cancel button of the rationale's settings
 * dialog, it dismisses the dialog.
 */
final class CarrierSignDialogDismissClickListener implements DialogInterface.OnClickListener {
    private static final CarrierSignDialogDismissClickListener instance = new CarrierSignDialogDismissClickListener();

    private CarrierSignDialogDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
