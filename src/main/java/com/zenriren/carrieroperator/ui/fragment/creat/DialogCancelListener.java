/*
 * Turns a dialog button click into a call to CreateFragment's static onCancelDialogClick, passing
 * the dialog and button index through unchanged. The class holds no state, so one shared instance
 * serves every dialog.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    private static final DialogCancelListener instance = new DialogCancelListener();

    private DialogCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CreateFragment.onCancelDialogClick(dialogInterface, i);
    }
}
