package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for PersonalCommissionActivity; a retry tap on the load-state view
 * requests the rewards again from page 1.
 */
final class PersonalCommissionReloadListener implements Callback.OnReloadListener {
    private final PersonalCommissionActivity activity;

    private PersonalCommissionReloadListener(PersonalCommissionActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(PersonalCommissionActivity activity) {
        return new PersonalCommissionReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        activity.firstLoad = true;
        activity.pageNo = 1;
        activity.loadService.showCallback(LoadingCallback.class);
        activity.requestData();
    }
}
