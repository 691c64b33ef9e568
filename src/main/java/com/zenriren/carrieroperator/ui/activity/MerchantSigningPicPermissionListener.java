package com.zenriren.carrieroperator.ui.activity;

import com.yanzhenjie.permission.h;
import com.yanzhenjie.permission.i;

/**
 * Adapts the library callback i to MerchantSigningPicActivity, so permission results reach the
 * activity through access$4200.
 */
final class MerchantSigningPicPermissionListener implements i {
    private final MerchantSigningPicActivity activity;

    private MerchantSigningPicPermissionListener(MerchantSigningPicActivity activity) {
        this.activity = activity;
    }

    public static i create(MerchantSigningPicActivity activity) {
        return new MerchantSigningPicPermissionListener(activity);
    }

    @Override
    public void a(int requestCode, h result) {
        // Both requestCode and the result object h pass through untouched, so the activity can
        // tell apart several permission requests.
        MerchantSigningPicActivity.access$4200(activity, requestCode, result);
    }
}
