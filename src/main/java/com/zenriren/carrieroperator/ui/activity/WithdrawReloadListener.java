package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload listener for the withdraw screen; a reload tap shows loading and loads the
 * withdraw information again, as after a first visit.
 */
final class WithdrawReloadListener implements Callback.OnReloadListener {
    private final WithdrawActivity activity;

    private WithdrawReloadListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static Callback.OnReloadListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawReloadListener(withdrawActivity);
    }

    @Override
    public void onReload(View view) {
        this.activity.loadService.showCallback(LoadingCallback.class);
        this.activity.withdrawSuccess = false;
        this.activity.loadWithdrawInfo();
    }
}
