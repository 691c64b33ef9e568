package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MessageListActivity that forwards the clicked view to access$3000.
 */
final class MessageListClickListener implements View.OnClickListener {
    private final MessageListActivity activity;

    private MessageListClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MessageListActivity activity) {
        return new MessageListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MessageListActivity.access$3000(activity, view);
    }
}
