package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds only the popup, not an activity: the pay-password popup's close icon dismisses it.
 */
final class WithdrawPopupConfirmClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    private WithdrawPopupConfirmClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(PopupWindow popupWindow) {
        return new WithdrawPopupConfirmClickListener(popupWindow);
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
