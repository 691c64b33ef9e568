package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless shared instance whose clicks go to the static access$1600 of CarrierSignActivity$10.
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
        CarrierSignActivity$10.access$1600(dialogInterface, i);
    }
}
