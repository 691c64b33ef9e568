package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless, so a single static instance is shared; it forwards the dialog and index to the static
 * access$6600.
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
        CarrierSignActivity.access$6600(dialogInterface, i);
    }
}
