/*
 * Shows a dialog explaining the permission request when the library asks for a rationale; the
 * positive button lets the pending request continue, and the negative one cancels it and finishes
 * the welcome screen.
 */
package com.zenriren.carrieroperator;

import android.content.DialogInterface;

import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

final class WelcomePermissionListener implements RationaleListener {
    private final WelcomeActivity activity;

    private WelcomePermissionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public static RationaleListener create(WelcomeActivity activity) {
        return new WelcomePermissionListener(activity);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
        // Because the dialog cannot be cancelled, back presses and outside taps cannot close it
        // without a button choice, so the rationale is either resumed or cancelled.
        AlertDialog.newBuilder(activity).setTitle(R.string.title_dialog).setCancelable(false).setMessage(R.string.message_permission_failed).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Hands control back to the library so it carries on with the pending permission
                // request.
                rationale.resume();
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                rationale.cancel();
                // Also finishes the activity, because WelcomeActivity only navigates onward from
                // its grant callback.
                activity.finish();
            }
        }).show();
    }
}
