package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Second protocol-screen click listener, routed to access$1700; each listener class maps to
 * exactly one handler.
 */
final class MerchantSigningProtocolClickListener2 implements View.OnClickListener {
    private final MerchantSigningProtocolActivity activity;

    private MerchantSigningProtocolClickListener2(MerchantSigningProtocolActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningProtocolActivity activity) {
        return new MerchantSigningProtocolClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        MerchantSigningProtocolActivity.access$1700(activity, view);
    }
}
