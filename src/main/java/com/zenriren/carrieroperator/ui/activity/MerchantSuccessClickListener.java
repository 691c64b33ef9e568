package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MerchantSuccessActivity, forwarding the view to access$3300 on the captured
 * activity.
 */
final class MerchantSuccessClickListener implements View.OnClickListener {
    private final MerchantSuccessActivity activity;

    private MerchantSuccessClickListener(MerchantSuccessActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSuccessActivity activity) {
        return new MerchantSuccessClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MerchantSuccessActivity.access$3300(activity, view);
    }
}
