package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Third dismiss listener for the sign activity, of the street popup: it restores the dimmed
 * background; each popup is tied to its own handler.
 */
final class CarrierSignPopupDismissListener3 implements PopupWindow.OnDismissListener {
    private final CarrierSignActivity activity;

    private CarrierSignPopupDismissListener3(CarrierSignActivity carrierSignActivity) {
        this.activity = carrierSignActivity;
    }

    public static PopupWindow.OnDismissListener create(CarrierSignActivity carrierSignActivity) {
        return new CarrierSignPopupDismissListener3(carrierSignActivity);
    }

    @Override
    public void onDismiss() {
        WindowUtil.undimBackground(this.activity, 1.0f);
    }
}
