/*
 * Handles the outcome of a location permission request for a CreateFragment1: a grant opens
 * location selection, and a denial asks the user to grant the permission in system settings.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zenriren.carrieroperator.ui.activity.SelectLoactionActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

class LocationPermissionListener implements PermissionListener {
    final CreateFragment1 fragment;

    LocationPermissionListener(CreateFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        // Only request code 100 starts location selection. The same 100 is used as the activity
        // request code, so the result reaches the fragment under 100. Other codes are ignored.
        switch (requestCode) {
            case 100:
                fragment.startActivityForResult(new Intent(fragment.getActivity(), SelectLoactionActivity.class), 100);
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // 300 is the request code given to the settings dialog. Cancel is handled by the shared
        // SingletonDialogClickListener instance.
        AndPermission.defaultSettingDialog(fragment.getActivity(), 300)
                .setTitle("权限申请失败")
                .setMessage("我们需要用到定位权限，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置")
                .setNegativeButton("取消", SingletonDialogClickListener.getInstance())
                .show();
    }
}
