package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for the exit dialog's cancel button on MerchantSigningProtocolActivity: closes the
 * dialog, keeping a strong reference to the activity.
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
        activity.dialog.dismiss();
    }
}
