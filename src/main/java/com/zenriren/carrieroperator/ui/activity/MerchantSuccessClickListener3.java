package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Third click listener for MerchantSuccessActivity, the toolbar's right text: opens the exit dialog.
 */
final class MerchantSuccessClickListener3 implements View.OnClickListener {
    private final MerchantSuccessActivity activity;

    private MerchantSuccessClickListener3(MerchantSuccessActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSuccessActivity activity) {
        return new MerchantSuccessClickListener3(activity);
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.show();
    }
}
