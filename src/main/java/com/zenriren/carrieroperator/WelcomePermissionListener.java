package com.zenriren.carrieroperator;

import android.content.DialogInterface;

import com.yanzhenjie.alertdialog.a;
import com.yanzhenjie.permission.h;
import com.yanzhenjie.permission.i;

/**
 * Shows a rationale dialog when the permission library asks for one, letting the user retry or
 * give up.
 */
final class WelcomePermissionListener implements i {
    private final WelcomeActivity activity;

    private WelcomePermissionListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public static i create(WelcomeActivity activity) {
        return new WelcomePermissionListener(activity);
    }

    @Override
    public void a(int requestCode, final h rationale) {
        // The dialog is not cancelable, so the user must pick one of the two buttons.
        a.a(activity).a(R.string.title_dialog).a(false).b(R.string.message_permission_failed).a(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Confirming resumes the permission request through the rationale.
                rationale.c();
            }
        }).b(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Refusing cancels the pending request and closes the welcome page, as the app
                // cannot run without the permissions.
                rationale.a();
                activity.finish();
            }
        }).b();
    }
}
