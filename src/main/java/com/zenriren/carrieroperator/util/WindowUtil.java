/*
 * Sets a window's transparency and its dim-behind flag. The Context must be an Activity, or the
 * cast throws.
 */
package com.zenriren.carrieroperator.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * window窗口工具类
 */
public class WindowUtil {

    /**
     * 设置背景不透明度
     */
    public static void dimBackground(Context context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // alpha applies to the whole window, from 0 for transparent to 1 for opaque; 0.5f gives
        // half.
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 取消背景不透明度
     */
    public static void undimBackground(Context context, float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Passing 1f restores full opacity, and the flag is cleared after the new attributes are
        // set.
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
