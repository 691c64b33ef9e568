package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener bound to one MerchantSigningPicActivity; each click goes to that activity's
 * access$3800 handler with the clicked view.
 */
final class MerchantSigningPicClickListener implements View.OnClickListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicClickListener(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view through unchanged, so the handler can tell which widget was clicked.
        MerchantSigningPicActivity.access$3800(activity, view);
    }
}
