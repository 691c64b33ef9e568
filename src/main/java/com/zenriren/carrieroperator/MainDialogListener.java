/*
 * Hands a dialog button click to MainActivity.onShowDialogClick, along with the dialog, the button
 * index and the message captured when the listener was made.
 */
package com.zenriren.carrieroperator;

import android.content.DialogInterface;

final class MainDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String message;

    private MainDialogListener(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * The constructor is private, so instances come only from here; each call keeps its own
     * message, so separate dialog texts need separate listeners.
     */
    public static DialogInterface.OnClickListener create(MainActivity activity, String message) {
        return new MainDialogListener(activity, message);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onShowDialogClick(message, dialog, which);
    }
}
