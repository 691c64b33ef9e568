package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Captures only the popup; access$3500 gets the popup and the clicked view but no activity
 * reference.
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
        WithdrawActivity.access$3500(this.popupWindow, view);
    }
}
