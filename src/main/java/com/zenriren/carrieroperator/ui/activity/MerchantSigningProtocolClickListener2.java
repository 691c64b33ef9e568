package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

/**
 * Second protocol-screen click listener, the exit dialog's confirm button; each listener class maps
 * to exactly one handler.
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
        // Confirming discards the stored signing data and leaves the page
        activity.dialog.dismiss();
        // These three keys are removed together so that no partial signing state
        // remains after the user abandons the flow.
        PrefsUtil.removeValue(activity, "orderNo");
        PrefsUtil.removeValue(activity, "merchantData");
        PrefsUtil.removeValue(activity, "picData");
        activity.finish();
    }
}
