package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless shared instance for the cancel button of the settings dialog shown when the storage
 * permission stays denied; it dismisses the dialog.
 */
final class CarrierSignDialogClickListener implements DialogInterface.OnClickListener {
    private static final CarrierSignDialogClickListener instance = new CarrierSignDialogClickListener();

    private CarrierSignDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
