/*
 * Answers an AndPermission rationale by opening its default settings dialog instead of asking for
 * the permission again. requestCode and the Rationale are not used, so the pending request is
 * neither resumed nor cancelled here.
 */
package com.zenriren.carrieroperator.ui.activity;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * Permission rationale callback; it shows the settings dialog, whose cancel button only closes
 * it.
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
        // The activity is the dialog's context, and 300 is the request code passed to
        // AndPermission with it.
        com.yanzhenjie.permission.SettingDialog settingDialog = com.yanzhenjie.permission.AndPermission.defaultSettingDialog(this.activity, 300);
        // The negative button uses the shared stateless dismiss listener, so it holds no reference
        // to the activity.
        settingDialog.setNegativeButton("取消", CarrierSignDialogDismissClickListener.getInstance());
        settingDialog.show();
    }
}
