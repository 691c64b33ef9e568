package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for PersonalWithdrawFlowActivity; a retry tap on the load-state view
 * shows loading and loads the first page again.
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
        activity.firstPage = true;
        activity.pageNo = 1;
        activity.loadService.showCallback(LoadingCallback.class);
        activity.loadData();
    }
}
