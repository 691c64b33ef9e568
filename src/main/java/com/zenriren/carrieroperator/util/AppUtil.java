/*
 * Checks through PackageManager whether a package with a given name is present on the device.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yanzhenjie.nohttp.Logger;

/**
 * 应用程序工具类
 */
public class AppUtil {

    private static String facebookPackageName = "com.facebook.katana";

    /**
     * 判断指定包名的app是否安装
     *
     * @param context 上下文
     * @param appPackageName app包名
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        boolean hasInstalled = false;
        // A null or empty name returns false without asking PackageManager.
        if (!TextUtils.isEmpty(appPackageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                // A found entry means installed, and NameNotFoundException is the not-installed
                // path. The flag also matches packages removed with their data kept.
                ApplicationInfo applicationInfo = pm.getApplicationInfo(appPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                Logger.d(applicationInfo.toString());
                hasInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.d(e.toString());
                hasInstalled = false;
            }
        }
        return hasInstalled;
    }

}
