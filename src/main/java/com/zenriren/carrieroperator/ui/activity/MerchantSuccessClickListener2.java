package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

/**
 * Second click listener for MerchantSuccessActivity, the exit dialog's confirm button: abandons the
 * signing flow instead of only closing the dialog like the first one.
 */
final class MerchantSuccessClickListener2 implements View.OnClickListener {
    private final MerchantSuccessActivity activity;

    private MerchantSuccessClickListener2(MerchantSuccessActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MerchantSuccessActivity activity) {
        return new MerchantSuccessClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        de.greenrobot.event.EventBus.getDefault().post("1");
        activity.exitDialog.dismiss();
        PrefsUtil.removeValue(activity, "orderNo");
        PrefsUtil.removeValue(activity, "merchantData");
        PrefsUtil.removeValue(activity, "picData");
        PrefsUtil.removeValue(activity, "orderStateCode");
        PrefsUtil.removeValue(activity, "checkSuccess");
        activity.finish();
    }
}
