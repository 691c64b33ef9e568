package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener that forwards clicks to MerchantSigningProtocolActivity through access$1600,
 * keeping a strong reference to the activity.
 */
final class MerchantSigningProtocolClickListener implements View.OnClickListener {
    private final MerchantSigningProtocolActivity activity;

    private MerchantSigningProtocolClickListener(MerchantSigningProtocolActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningProtocolActivity activity) {
        return new MerchantSigningProtocolClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MerchantSigningProtocolActivity.access$1600(activity, view);
    }
}
