package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for PersonalWithdrawFlowActivity; a retry tap on the load-state view
 * calls access$3100 with that view.
 */
final class PersonalWithdrawFlowReloadListener implements Callback.OnReloadListener {
    private final PersonalWithdrawFlowActivity activity;

    private PersonalWithdrawFlowReloadListener(PersonalWithdrawFlowActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(PersonalWithdrawFlowActivity activity) {
        return new PersonalWithdrawFlowReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        PersonalWithdrawFlowActivity.access$3100(activity, view);
    }
}
