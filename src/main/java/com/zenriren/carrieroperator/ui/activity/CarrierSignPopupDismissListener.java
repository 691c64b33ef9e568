package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Dismiss listener for the sign activity; access$6900 gets only the activity and no popup.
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
        CarrierSignActivity.access$6900(this.activity);
    }
}
