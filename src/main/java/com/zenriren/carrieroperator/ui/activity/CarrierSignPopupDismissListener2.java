package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Second dismiss listener for the sign activity, of the bank type popup: it restores the dimmed
 * background.
 */
final class CarrierSignPopupDismissListener2 implements PopupWindow.OnDismissListener {
    private final CarrierSignActivity activity;

    private CarrierSignPopupDismissListener2(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static PopupWindow.OnDismissListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignPopupDismissListener2(carrierSignActivity);
    }

    @Override
    public void onDismiss() {
        WindowUtil.undimBackground(this.activity, 1.0f);
    }
}
