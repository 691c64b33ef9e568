package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload listener for the sign list; a reload tap shows loading again and reloads page 1
 * with firstLoad set, so a repeated failure shows the error page again.
 */
final class CarrierSignListReloadListener implements Callback.OnReloadListener {
    private final CarrierSignListActivity activity;

    private CarrierSignListReloadListener(CarrierSignListActivity carrierSignListActivity) {
        this.activity = carrierSignListActivity;
    }

    public static Callback.OnReloadListener create(CarrierSignListActivity carrierSignListActivity) {
        return new CarrierSignListReloadListener(carrierSignListActivity);
    }

    @Override
    public void onReload(View view) {
        this.activity.firstLoad = true;
        this.activity.pageNo = 1;
        this.activity.loadService.showCallback(LoadingCallback.class);
        this.activity.loadData();
    }
}
