package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless dialog button listener; a single shared instance is enough because it holds no
 * activity reference.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    private static final DialogClickListener instance = new DialogClickListener();

    private DialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes the dialog and the pressed button index to a static handler.
        MerchantSigningPicActivity$4.access$1600(dialog, which);
    }
}
