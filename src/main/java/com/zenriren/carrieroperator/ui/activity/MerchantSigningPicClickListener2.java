package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MerchantSigningPicActivity's toolbar back button: every click closes the
 * activity rather than the dialog closed by the first listener.
 */
final class MerchantSigningPicClickListener2 implements View.OnClickListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicClickListener2(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        // Each create call returns a new instance, so views never share a listener.
        activity.finish();
    }
}
