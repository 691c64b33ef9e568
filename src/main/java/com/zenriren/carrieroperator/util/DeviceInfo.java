/*
 * Reads the installed app's version name and the phone's device id, falling back to null and to an
 * empty string respectively when the lookup throws.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.zenriren.carrieroperator.MyApplication;
import com.yanzhenjie.nohttp.Logger;

/**
 * DeviceInfo
 */
public class DeviceInfo {

    private static final String TAG = DeviceInfo.class.getSimpleName();

    /**
     * 判断app版本
     *
     * @return AppVersion
     */

    public static String getAppVersion() {
        return DeviceInfo.readVersionName();
    }
    /**
     * 判断app版本
     *
     * @return readVersionName
     */
    public static String readVersionName() {
        // MyApplication.context must already be set; this line runs outside the try, so a null
        // context throws before any fallback.
        PackageManager packageManager = MyApplication.context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(MyApplication.context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.i("getVersionName -- exception, info=" + e.getMessage());
            e.getStackTrace();
        }
        // Null when the package lookup throws NameNotFoundException.
        return versionName;
    }

    /**
     * 获取设备 IMEI，取不到时返回空字符串
     *
     * @param context 当前Context
     * @return IMEI
     */
    public static String getDeviceId2(Context context) {
        String IMEI = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);// 取出IMEI
            // Any exception, such as a SecurityException without phone-state permission, is
            // swallowed and the empty default is kept; a null from getDeviceId is returned as is.
            IMEI = tm.getDeviceId();
        } catch (Exception e) {

        }
        return IMEI;
    }

}
