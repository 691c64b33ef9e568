package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Dismiss listener for the withdraw screen; it passes no popup, so access$3900 works from the
 * activity's own state alone.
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
        WithdrawActivity.access$3900(this.activity);
    }
}
