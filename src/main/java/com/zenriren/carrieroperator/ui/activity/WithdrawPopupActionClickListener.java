package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Same shape as the bound listener but targets access$3700; both captured objects are passed on
 * with the view.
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
        WithdrawActivity.access$3700(this.activity, this.popupWindow, view);
    }
}
