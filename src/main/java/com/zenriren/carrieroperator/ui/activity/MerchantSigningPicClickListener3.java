package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Third click listener for MerchantSigningPicActivity, routed to access$4000; swapping it with its
 * siblings would change which handler runs.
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
        MerchantSigningPicActivity.access$4000(activity, view);
    }
}
