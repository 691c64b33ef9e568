package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Captures only the popup, no activity reference: the pay-password popup's cancel button
 * dismisses it.
 */
final class WithdrawPopupClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    private WithdrawPopupClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(PopupWindow popupWindow) {
        return new WithdrawPopupClickListener(popupWindow);
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
