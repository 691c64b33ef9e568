package com.zenriren.carrieroperator.ui.activity;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * Adapts the library callback i to MerchantSigningPicActivity, so permission results reach the
 * activity through access$4200.
 */
final class MerchantSigningPicPermissionListener implements RationaleListener {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicPermissionListener(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static RationaleListener create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicPermissionListener(activity);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale result) {
        // Both requestCode and the result object h pass through untouched, so the activity can
        // tell apart several permission requests.
        MerchantSigningPicActivity.access$4200(activity, requestCode, result);
    }
}
