package com.zenriren.carrieroperator.ui.activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * Adapts the library callback i to MerchantSigningPicActivity: when the storage permission needs a
 * rationale, the library's settings dialog is shown over the activity.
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
        com.yanzhenjie.permission.SettingDialog setting = AndPermission.defaultSettingDialog(activity, 300);
        setting.setNegativeButton("取消", MerchantSigningPicActivityDialogClickListener.getInstance());
        setting.show();
    }
}
