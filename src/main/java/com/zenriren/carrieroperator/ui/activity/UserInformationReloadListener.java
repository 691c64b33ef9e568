package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for UserInformationActivity; a retry tap on the load-state view calls
 * access$1800.
 */
final class UserInformationReloadListener implements Callback.OnReloadListener {
    private final UserInformationActivity activity;

    private UserInformationReloadListener(UserInformationActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(UserInformationActivity activity) {
        return new UserInformationReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        UserInformationActivity.access$1800(activity, view);
    }
}
