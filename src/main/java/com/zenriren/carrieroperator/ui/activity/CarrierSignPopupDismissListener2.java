package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Second dismiss listener for the sign activity, routed to access$5800 with only the activity.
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
        CarrierSignActivity.access$5800(this.activity);
    }
}
