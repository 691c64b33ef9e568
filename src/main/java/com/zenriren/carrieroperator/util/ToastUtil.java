/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the text of the
 * current toast instead of queuing another. The Toast is made with the Context of the first call
 * and kept in a static field.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast显示工具类（防止重复显示）
 */
public class ToastUtil {

    private static Toast toast;

    /**
     * 显示短时间的Toast
     */
    public static void showShortToast(Context context, CharSequence msg) {
        // Null or empty text is ignored; the int overloads skip this check.
        if (!TextUtils.isEmpty(msg)) {
            if (toast == null) {
                // toast.LENGTH_SHORT reads a static constant, so the null reference is not
                // dereferenced.
                toast = Toast.makeText(context, msg, toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示短时间的Toast
     */
    public static void showShortToast(Context context, int msg) {
        // Here msg is a string resource id, which makeText or setText resolves.
        if (toast == null) {
            toast = Toast.makeText(context, msg, toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 显示长时间的Toast
     */
    public static void showLongToast(Context context, CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (toast == null) {
                toast = Toast.makeText(context, msg, toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    /**
     * 显示长时间的Toast
     */
    public static void showLongToast(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

}
