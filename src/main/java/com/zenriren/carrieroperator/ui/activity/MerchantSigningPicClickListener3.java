package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Third click listener for MerchantSigningPicActivity, the toolbar's right text, which opens the
 * exit dialog; swapping it with its siblings would change which handler runs.
 */
final class MerchantSigningPicClickListener3 implements View.OnClickListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicClickListener3(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicClickListener3(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dialog.show();
    }
}
