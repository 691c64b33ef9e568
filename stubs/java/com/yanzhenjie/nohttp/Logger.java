// Stand-in for NoHttp 1.1's Logger: static log calls, handed on to android.util.Log.
package com.yanzhenjie.nohttp;

import android.util.Log;

/**
 * Logs every call, unlike NoHttp, which logs only after Logger.setDebug(true).
 */
public class Logger {

    private static final String TAG = "NoHttp";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
