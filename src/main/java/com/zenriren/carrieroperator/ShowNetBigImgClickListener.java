/*
 * Sends each click on the view it is attached to on to ShowNetBigImgActivity.onViewClick, using
 * the activity that create stores.
 */
package com.zenriren.carrieroperator;

import android.view.View;

final class ShowNetBigImgClickListener implements View.OnClickListener {
    private final ShowNetBigImgActivity activity;

    private ShowNetBigImgClickListener(ShowNetBigImgActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShowNetBigImgActivity activity) {
        return new ShowNetBigImgClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
