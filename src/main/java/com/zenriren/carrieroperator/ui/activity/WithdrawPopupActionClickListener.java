package com.zenriren.carrieroperator.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.ToastUtil;

/**
 * Same shape as the bound listener; the pay-password popup's confirm button: with a password of 6
 * digits it verifies it and dismisses the popup, otherwise it asks for 6 digits and clears the box.
 */
final class WithdrawPopupActionClickListener implements View.OnClickListener {
    private final WithdrawActivity activity;
    private final PopupWindow popupWindow;

    private WithdrawPopupActionClickListener(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        this.activity = withdrawActivity;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        return new WithdrawPopupActionClickListener(withdrawActivity, popupWindow);
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(this.activity.payPassword) && this.activity.payPassword.length() >= 6) {
            this.activity.verifyPayPassword(this.activity.payPassword);
            this.popupWindow.dismiss();
        } else {
            ToastUtil.showShortToast(this.activity, "请输入6位密码");
            this.activity.passwordInputBox.clearPassword();
        }
    }
}
