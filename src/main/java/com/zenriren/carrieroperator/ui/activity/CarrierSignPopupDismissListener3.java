package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Third dismiss listener for the sign activity, routed to access$6000; each popup is tied to its
 * own handler.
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
        CarrierSignActivity.access$6000(this.activity);
    }
}
