package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MsgActivity that forwards each click to access$1600.
 */
final class MsgClickListener implements View.OnClickListener {
    private final MsgActivity activity;

    private MsgClickListener(MsgActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MsgActivity activity) {
        return new MsgClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MsgActivity.access$1600(activity, view);
    }
}
