package com.zenriren.carrieroperator.ui.activity;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * Permission rationale callback; the request code and Rationale go to access$6500, which must
 * resume or cancel the request through that Rationale.
 */
final class CarrierSignPermissionListener implements RationaleListener {
    private final CarrierSignActivity activity;

    private CarrierSignPermissionListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static RationaleListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignPermissionListener(carrierSignActivity);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        CarrierSignActivity.access$6500(this.activity, requestCode, rationale);
    }
}
