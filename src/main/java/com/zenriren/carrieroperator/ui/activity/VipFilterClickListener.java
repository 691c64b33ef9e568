/*
 * Finishes the captured VipFilterActivity on every click of the bound view, without setting any
 * result here.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * First click listener for VipFilterActivity: finishes it (its toolbar's back button).
 */
final class VipFilterClickListener implements View.OnClickListener {
    private final VipFilterActivity activity;

    private VipFilterClickListener(VipFilterActivity activity) {
        this.activity = activity;
    }

    /**
     * The only factory, as the constructor is private; it returns the interface type.
     */
    public static View.OnClickListener create(VipFilterActivity activity) {
        return new VipFilterClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
