/*
 * Runs after the storage permission request made by CreateFragment.requestImagePermission. On a
 * grant it reads the fragment's pendingPickType to find the image slot, then opens the photo
 * picker for an empty slot or add tile, or ShowBigImgActivity with delete enabled for an existing
 * image. Preview results return under request code 2, which the fragment resolves with the same
 * pendingPickType, so that field must stay unchanged between the tap and the result.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.zenriren.carrieroperator.ShowBigImgActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.SettingDialog;

import java.util.List;

// Once the permission is granted, opens the picker for an empty slot or the full-size preview of a picked image
class ImagePermissionListener implements PermissionListener {
    /**
     * Captured at request time: id is the tapped position (0 for single slots), requestCode is the
     * activity code used for the picker, and maxSelectNum is its limit.
     */
    final CreateFragment fragment;
    final int id;
    final int requestCode;
    final int maxSelectNum;

    ImagePermissionListener(final CreateFragment fragment, final int id, final int requestCode, final int maxSelectNum) {
        this.fragment = fragment;
        this.id = id;
        this.requestCode = requestCode;
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * The requestCode parameter is the permission code and shadows the field; this.requestCode is
     * the one passed to the picker.
     */
    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        Intent intent;
        switch(this.fragment.pendingPickType) {
            case 4:
                // View type 1 is handled as the add tile and opens the picker. Any other type is
                // treated as a contract image at id and opens its preview with the position, so a
                // delete can remove that entry.
                if (this.fragment.contractAdapter.getItemViewType(this.id) == 1) {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                } else {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.contractPaths.get(this.id));
                    intent.putExtra("position", this.id);
                    intent.putExtra("key_is_show_delete", true);
                    // Request code 2 sends the preview result to the delete branch of the
                    // fragment's onActivityResult.
                    this.fragment.startActivityForResult(intent, 2);
                }
                break;
            case 5:
                // A filled single slot opens its preview, and id is 0 here. An empty slot opens
                // the picker.
                if (this.fragment.logoPaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.logoPaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 6:
                if (this.fragment.businessLicencePaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.businessLicencePaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 7:
                if (this.fragment.idFrontPaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.idFrontPaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 8:
                if (this.fragment.idBackPaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.idBackPaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 9:
                if (this.fragment.idHandlePaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.idHandlePaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 11:
                if (this.fragment.coverPaths.size() > 0) {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.coverPaths.get(this.id));
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                } else {
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum);
                }
                break;
            case 12:
                if (this.fragment.bannerAdapter.getItemViewType(this.id) == 1) {
                    // The limit is what remains of maxSelectNum: 9 allowed with 3 banners already
                    // picked gives 6.
                    this.fragment.openImagePicker(this.requestCode, this.maxSelectNum - this.fragment.bannerPaths.size());
                } else {
                    intent = new Intent(this.fragment.getActivity(), ShowBigImgActivity.class);
                    intent.putExtra("key_img_path", this.fragment.bannerPaths.get(this.id));
                    intent.putExtra("position", this.id);
                    intent.putExtra("key_is_show_delete", true);
                    this.fragment.startActivityForResult(intent, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only permanently denied permissions bring up the settings dialog (request code 300); a plain
     * denial does nothing.
     */
    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this.fragment.getActivity(), deniedPermissions)) {
            SettingDialog settingDialog = AndPermission.defaultSettingDialog(this.fragment.getActivity(), 300);
            settingDialog.setNegativeButton("取消", DialogDismissClickListener.getInstance());
            settingDialog.show();
        }

    }
}
