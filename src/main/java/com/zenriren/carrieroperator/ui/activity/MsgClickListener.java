package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MsgActivity that closes the activity on each click.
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
        activity.finish();
    }
}
