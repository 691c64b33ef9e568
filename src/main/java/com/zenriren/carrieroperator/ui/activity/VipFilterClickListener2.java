package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second click listener for VipFilterActivity, routed to access$1700 rather than access$1600.
 */
final class VipFilterClickListener2 implements View.OnClickListener {
    private final VipFilterActivity activity;

    private VipFilterClickListener2(VipFilterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(VipFilterActivity activity) {
        return new VipFilterClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        VipFilterActivity.access$1700(activity, view);
    }
}
