package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Third protocol-screen click listener, the toolbar's back button, which closes the screen; keep
 * each class attached to the view its handler expects.
 */
final class MerchantSigningProtocolClickListener3 implements View.OnClickListener {
    private final MerchantSigningProtocolActivity activity;

    private MerchantSigningProtocolClickListener3(MerchantSigningProtocolActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSigningProtocolActivity activity) {
        return new MerchantSigningProtocolClickListener3(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
