package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second click listener for MerchantSuccessActivity, routed to access$3400 instead of the first
 * one's handler.
 */
final class MerchantSuccessClickListener2 implements View.OnClickListener {
    private final MerchantSuccessActivity activity;

    private MerchantSuccessClickListener2(MerchantSuccessActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSuccessActivity activity) {
        return new MerchantSuccessClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        MerchantSuccessActivity.access$3400(activity, view);
    }
}
