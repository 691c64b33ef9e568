/*
 * Sends each click on the view it is attached to on to ShowBigImgActivity.onSecondViewClick; the
 * constructor is private, so instances come only from create.
 */
package com.zenriren.carrieroperator;

import android.view.View;

final class ShowBigImgSecondClickListener implements View.OnClickListener {
    private final ShowBigImgActivity activity;

    private ShowBigImgSecondClickListener(ShowBigImgActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShowBigImgActivity activity) {
        return new ShowBigImgSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSecondViewClick(view);
    }
}
