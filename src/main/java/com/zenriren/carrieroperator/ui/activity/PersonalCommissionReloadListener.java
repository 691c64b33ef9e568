package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for PersonalCommissionActivity; a retry tap on the load-state view calls
 * access$3100 with that view.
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
        PersonalCommissionActivity.access$3100(activity, view);
    }
}
