package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Dismiss listener for the sign activity's photo chooser popup; it needs only the activity, no
 * popup, to restore the dimmed background.
 */
final class CarrierSignPopupDismissListener implements PopupWindow.OnDismissListener {
    private final CarrierSignActivity activity;

    private CarrierSignPopupDismissListener(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static PopupWindow.OnDismissListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignPopupDismissListener(carrierSignActivity);
    }

    @Override
    public void onDismiss() {
        WindowUtil.undimBackground(this.activity, 1.0f);
    }
}
