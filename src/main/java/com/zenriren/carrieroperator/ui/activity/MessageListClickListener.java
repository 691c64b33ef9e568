/*
 * Finishes the captured MessageListActivity whenever the bound view is clicked.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MessageListActivity that closes the activity.
 */
final class MessageListClickListener implements View.OnClickListener {
    /**
     * A strong reference kept for the listener's whole life, so the activity stays reachable while
     * the view holds this listener.
     */
    private final MessageListActivity activity;

    private MessageListClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MessageListActivity activity) {
        return new MessageListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
