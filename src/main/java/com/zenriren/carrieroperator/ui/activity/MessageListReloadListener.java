package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback; when the user taps the retry view, it calls access$3100 on
 * MessageListActivity.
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
        MessageListActivity.access$3100(activity, view);
    }
}
