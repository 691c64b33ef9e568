/*
 * Finishes the captured NoticeListActivity on each click of the bound view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for NoticeListActivity that closes the activity.
 */
final class NoticeListClickListener implements View.OnClickListener {
    private final NoticeListActivity activity;

    private NoticeListClickListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    /**
     * The sole way to construct the listener; the caller gets only the View.OnClickListener
     * interface.
     */
    public static View.OnClickListener create(NoticeListActivity activity) {
        return new NoticeListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
