package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds only the popup, not an activity, so the handler access$3800 receives nothing but the popup
 * and the clicked view.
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
        WithdrawActivity.access$3800(this.popupWindow, view);
    }
}
