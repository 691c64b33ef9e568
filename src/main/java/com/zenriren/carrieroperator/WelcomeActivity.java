/*
 * Runs the splash screen. initViews reads the screen width, asks the welcome image view for a
 * width-sized image, and then requests phone, storage and camera permissions with code 100. When
 * they are granted, navigateNext runs after a short delay. It opens the main screen or the login
 * screen depending on the stored login flag, and finishes this screen 1.5 seconds later. If
 * permissions are refused, a settings dialog appears instead, and its cancel button closes the
 * screen.
 */
package com.zenriren.carrieroperator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.utouu.bestkeep.android.lib.welcome.BKWelcomeImageView;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {
    // 屏幕宽度
    private  int screenWidth;
    // 权限申请的回调监听。
    private RationaleListener permissionListener = WelcomePermissionListener.create(this);
    // 权限申请的回调，该回调中会返回你申请成功和失败的权限。
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            switch (requestCode) {
                // Only code 100, the one initViews uses, leads on; any other code is ignored.
                case 100:
                    // The no-argument Handler binds to the looper of the thread running this
                    // callback and delays navigation by 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            navigateNext();
                        }
                    }, 1000);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Opens the library's dialog that sends the user to the app settings page, using 300
            // as its request code; the negative button closes both the dialog and this activity.
            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(WelcomeActivity.this, 300).setTitle("权限申请失败").setMessage("我们需要用到电话、存储卡和相机权限，请您到设置页面手动授权，否则功能无法正常使用！").setPositiveButton("好，去设置").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Navigation only happens in onSucceed, so cancelling here ends the flow with
                    // no next screen.
                    finish();
                }
            }).show();

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        BKWelcomeImageView welcomeImageView = (BKWelcomeImageView) findViewById(R.id.welcome_image);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // getSystemService can return null; if it does, the width falls back to 1080 pixels.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metric);
            screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        } else {
            screenWidth = 1080;
        }

        // Example: a 720-pixel-wide screen serializes to JSON with useType "2" as a string and
        // AndroidImgPx 720 as a number.
        Map<String, Object> params = new HashMap<>();
        params.put("useType", "2");
        params.put("AndroidImgPx", screenWidth);
        String paramsJson = new Gson().toJson(params);
        // The cast of a missing view yields null, so without the view the image request is
        // skipped.
        if (welcomeImageView != null) {
            welcomeImageView.requestImage("http://b.carrier-api.example/mobile-app/app/v2/get/WelcomePageImg", paramsJson);
        }

        // 申请权限。
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.PHONE, Permission.STORAGE, Permission.CAMERA)
                .callback(permissionCallback)
                .rationale(permissionListener)
                .start();

    }

    @Override
    protected void initData() {
    }

    final void navigateNext() {
        // 验证用户是否登录，登录过就跳转到首页，没有登录过就跳转到登录页面
        boolean login = (boolean) PrefsUtil.getValue(this, "isLogin", false);
        // The flag is read with a default of false, so a missing value sends the user to the login
        // screen.
        if (login) {
            // 清空订单和图片信息
            PrefsUtil.removeValue(this, "orderNo");
            PrefsUtil.removeValue(this, "merchantData");
            PrefsUtil.removeValue(this, "picData");
            PrefsUtil.removeValue(this, "orderStateCode");

            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
            startActivity(intent);

            // When the flag is false or missing, the session is also logged out, right after the
            // login screen has been requested.
            SessionUtil.logout(WelcomeActivity.this);
        }

        // Finishing is deferred by 1500 ms instead of happening at once; during that time
        // onKeyDown keeps back from closing this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WelcomeActivity.this.finish();
            }
        }, 1500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called; back returns false as unhandled and every other key
        // returns true as handled.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

}
