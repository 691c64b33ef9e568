/*
 * Restarts MessageListActivity's list load from scratch when LoadSir reports a retry tap,
 * resetting the activity's paging state before calling loadData.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback; when the user taps the retry view, MessageListActivity loads again
 * from page 1.
 */
final class MessageListReloadListener implements Callback.OnReloadListener {
    private final MessageListActivity activity;

    private MessageListReloadListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(MessageListActivity activity) {
        return new MessageListReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        // Both fields are set before loadData, which takes no arguments, so any use of them during
        // that call sees page 1 and the first-load flag.
        activity.firstLoad = true;
        activity.pageNo = 1;
        activity.loadService.showCallback(LoadingCallback.class);
        activity.loadData();
    }
}
