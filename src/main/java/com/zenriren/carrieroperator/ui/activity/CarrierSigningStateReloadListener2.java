/*
 * Retries a failed detail load of a CarrierSigningDeStateActivity when the page LoadSir shows is
 * tapped, using the activity's loadService and loadDetail.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload listener for CarrierSigningDeStateActivity; a reload tap shows loading again and
 * fetches the detail anew.
 */
final class CarrierSigningStateReloadListener2 implements Callback.OnReloadListener {
    private final CarrierSigningDeStateActivity activity;

    private CarrierSigningStateReloadListener2(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        this.activity = carrierSigningDeStateActivity;
    }

    public static Callback.OnReloadListener create(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        return new CarrierSigningStateReloadListener2(carrierSigningDeStateActivity);
    }

    @Override
    public void onReload(View view) {
        // Loading is shown before loadDetail runs, so the tapped page is replaced at once.
        // loadDetail must switch the page again when its request ends, or the loading page stays.
        this.activity.loadService.showCallback(LoadingCallback.class);
        this.activity.loadDetail();
    }
}
