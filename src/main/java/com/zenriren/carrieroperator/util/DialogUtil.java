/*
 * Builds dialogs from label strings and click listeners through the CopyDialog and CommonDialog
 * builders and returns the result of create(). showDialog and showDialogAlt build the same
 * cancelable CopyDialog. showTwoButtonDialog builds a CommonDialog that is not cancelable and can
 * take a listener for its negative button.
 */
package com.zenriren.carrieroperator.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CommonDialog;
import com.zenriren.carrieroperator.widget.CopyDialog;

/**
 * Dialog工具类
 */
public class DialogUtil {

    /**
     * 显示常用对话框(参数:标题、内容、确认、取消、确认点击事件)
     *
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param okBtn 确认按钮
     * @param cancelBtn 取消按钮
     */
    public static Dialog showDialog(Context context, String title, String content, String okBtn, String cancelBtn,
                                    DialogInterface.OnClickListener okClickListener) {
        // customizeView is overridden to return the given view unchanged, so the builder's own
        // layout is used.
        CopyDialog.CopyDialogBuilder builder = new CopyDialog.CopyDialogBuilder(context) {
            @Override
            protected View customizeView(View view, ViewGroup holder) {
                return view;
            }
        };
        // A null or empty okBtn leaves out the positive button, and okClickListener is then
        // ignored.
        if (!TextUtils.isEmpty(okBtn)) {
            builder.setPositiveButton(okBtn, okClickListener);
        }
        // The negative button is always set with a null listener, whatever cancelBtn holds.
        builder.setNegativeButton(cancelBtn, null);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setCancelable(true);
        builder.setTheme(R.style.DialogTheme);
        return builder.create();
    }

    /**
     * 显示常用对话框(参数:标题、内容、确认、取消、确认点击事件)
     *
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param okBtn 确认按钮
     * @param cancelBtn 取消按钮
     */
    public static Dialog showDialogAlt(Context context, String title, String content, String okBtn, String cancelBtn,
                                    DialogInterface.OnClickListener okClickListener) {
        // Same steps and settings as showDialog.
        CopyDialog.CopyDialogBuilder builder = new CopyDialog.CopyDialogBuilder(context) {
            @Override
            protected View customizeView(View view, ViewGroup holder) {
                return view;
            }
        };
        if (!TextUtils.isEmpty(okBtn)) {
            builder.setPositiveButton(okBtn, okClickListener);
        }
        builder.setNegativeButton(cancelBtn, null);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setCancelable(true);
        builder.setTheme(R.style.DialogTheme);
        return builder.create();
    }

    /**
     * 显示常用对话框(参数:标题、内容、确认、取消、确认点击事件)
     *
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param okBtn 确认按钮
     * @param cancelBtn 取消按钮
     */
    public static Dialog showTwoButtonDialog(Context context, String title, String content, String okBtn, String cancelBtn,
                                             DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        CommonDialog.CommonDialogBuilder commonDialogBuilder = new CommonDialog.CommonDialogBuilder(context) {
            @Override
            protected View customizeView(View view, ViewGroup holder) {
                return view;
            }
        };
        if (!TextUtils.isEmpty(okBtn)) {
            commonDialogBuilder.setPositiveButton(okBtn, okClickListener);
        }
        // The cancel listener is used only when both a label and a listener are given. Otherwise
        // the label is passed with a null listener.
        if (!TextUtils.isEmpty(cancelBtn) && cancelClickListener != null) {
            commonDialogBuilder.setNegativeButton(cancelBtn, cancelClickListener);
        } else {
            commonDialogBuilder.setNegativeButton(cancelBtn, null);
        }
        commonDialogBuilder.setTitle(title);
        commonDialogBuilder.setContent(content);
        // This is false here, while the other two methods pass true.
        commonDialogBuilder.setCancelable(false);
        commonDialogBuilder.setTheme(R.style.DialogTheme);
        return commonDialogBuilder.create();
    }

}
