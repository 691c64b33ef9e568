package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for UserInformationActivity; a retry tap on the load-state view shows
 * loading and requests the information again.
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
        // reload: show the loading state and request again
        activity.loadService.showCallback(LoadingCallback.class);
        activity.loadInfo();
    }
}
