package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for SelectIndustryTypeActivity; a retry tap on the load-state view calls
 * access$2000 with that view.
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
        SelectIndustryTypeActivity.access$2000(activity, view);
    }
}
