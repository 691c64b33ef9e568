package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;

/**
 * Stateless dialog button handler; one shared instance since no field depends on the dialog.
 */
final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    private static final DialogDismissClickListener instance = new DialogDismissClickListener();

    private DialogDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cancel button of the settings dialog that ImagePermissionListener shows when storage is
        // denied: it only closes the dialog.
        dialogInterface.dismiss();
    }
}
