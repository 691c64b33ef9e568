package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for NoticeListActivity; a retry tap on the load-state view requests the
 * notices again from page 1.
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
        // Retry from a LoadSir state page restarts from page 1 and re-arms the
        // full-screen error in case this attempt also fails.
        activity.firstLoad = true;
        activity.pageNo = 1;
        activity.loadService.showCallback(LoadingCallback.class);
        activity.requestNotices();
    }
}
