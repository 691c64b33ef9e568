package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Fourth protocol-screen click listener, routed to access$1900; the view is forwarded so the
 * handler can inspect it.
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
        MerchantSigningProtocolActivity.access$1900(activity, view);
    }
}
