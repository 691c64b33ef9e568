package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener bound to one MerchantSigningPicActivity; each click closes that activity's exit
 * dialog (its cancel button).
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
        activity.dialog.dismiss();
    }
}
