package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for NoticeListActivity; a retry tap on the load-state view calls
 * access$3100.
 */
final class NoticeListReloadListener implements Callback.OnReloadListener {
    private final NoticeListActivity activity;

    private NoticeListReloadListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(NoticeListActivity activity) {
        return new NoticeListReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        NoticeListActivity.access$3100(activity, view);
    }
}
