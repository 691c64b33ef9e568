package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Dismiss listener for the withdraw screen's bank list popup; it needs no popup, only the
 * activity, whose background it brings back to full brightness.
 */
final class WithdrawPopupDismissListener implements PopupWindow.OnDismissListener {
    private final WithdrawActivity activity;

    private WithdrawPopupDismissListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    public static PopupWindow.OnDismissListener create(WithdrawActivity withdrawActivity) {
        return new WithdrawPopupDismissListener(withdrawActivity);
    }

    @Override
    public void onDismiss() {
        WindowUtil.undimBackground(this.activity, 1.0f);
    }
}
