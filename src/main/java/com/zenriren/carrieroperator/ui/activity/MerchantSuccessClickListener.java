package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MerchantSuccessActivity's exit dialog cancel button: closes the dialog of the
 * captured activity.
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
        activity.exitDialog.dismiss();
    }
}
