package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for SelectIndustryTypeActivity; a retry tap on the load-state view
 * requests the industry list again.
 */
final class SelectIndustryTypeReloadListener implements Callback.OnReloadListener {
    private final SelectIndustryTypeActivity activity;

    private SelectIndustryTypeReloadListener(SelectIndustryTypeActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(SelectIndustryTypeActivity activity) {
        return new SelectIndustryTypeReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        // The retry click shows loading again before re-requesting; otherwise the
        // error view would stay up while the request runs.
        activity.loadService.showCallback(LoadingCallback.class);
        activity.requestIndustries();
    }
}
