package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Fourth protocol-screen click listener, the toolbar's right text, which opens the exit dialog.
 */
final class MerchantSigningProtocolClickListener4 implements View.OnClickListener {
    private final MerchantSigningProtocolActivity activity;

    private MerchantSigningProtocolClickListener4(MerchantSigningProtocolActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningProtocolActivity activity) {
        return new MerchantSigningProtocolClickListener4(activity);
    }

    @Override
    public void onClick(View view) {
        activity.dialog.show();
    }
}
