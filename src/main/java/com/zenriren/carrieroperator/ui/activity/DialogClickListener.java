/*
 * Shares one stateless dialog button handler that dismisses whichever dialog it is attached to.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created eagerly when the class loads; since it has no fields, one instance can serve every
     * dialog.
     */
    private static final DialogClickListener instance = new DialogClickListener();

    private DialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the settings dialog whatever button index was pressed.
        dialog.dismiss();
    }
}
