/*
 * Sends each click on the view it is attached to on to ShowBigImgActivity.onFirstViewClick; the
 * constructor is private, so instances come only from create.
 */
package com.zenriren.carrieroperator;

import android.view.View;

final class ShowBigImgFirstClickListener implements View.OnClickListener {
    private final ShowBigImgActivity activity;

    private ShowBigImgFirstClickListener(ShowBigImgActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShowBigImgActivity activity) {
        return new ShowBigImgFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onFirstViewClick(view);
    }
}
