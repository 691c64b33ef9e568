package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload listener for the withdraw screen; a reload tap goes to access$2900 together with
 * the tapped view.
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
        WithdrawActivity.access$2900(this.activity, view);
    }
}
