/*
 * Passes each click of the bound view to the captured VipFilterActivity's resetFilters; this
 * listener does not finish the activity itself.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second click listener for VipFilterActivity, routed to resetFilters rather than finish.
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
        // Runs on every click, so repeated taps call resetFilters again each time.
        activity.resetFilters();
    }
}
