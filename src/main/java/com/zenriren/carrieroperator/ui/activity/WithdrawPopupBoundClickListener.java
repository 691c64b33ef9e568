/*
 * Closes the pay-password popup given at creation, then opens SetPayPwdActivity from the withdraw
 * activity with the extra from set to 1.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

final class WithdrawPopupBoundClickListener implements View.OnClickListener {
    private final WithdrawActivity activity;
    private final PopupWindow popupWindow;

    private WithdrawPopupBoundClickListener(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        this.activity = withdrawActivity;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(WithdrawActivity withdrawActivity, PopupWindow popupWindow) {
        return new WithdrawPopupBoundClickListener(withdrawActivity, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the new activity starts, so it is no longer showing over
        // the withdraw screen.
        this.popupWindow.dismiss();
        Intent intent = new Intent(this.activity, SetPayPwdActivity.class);
        // 1 is the same value that the pay-failed dialog's forget-password button sends.
        intent.putExtra("from", 1);
        this.activity.startActivity(intent);
    }
}
