package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

/**
 * Popup dismiss listener for CarrierSigningDeStateActivity; access$3100 receives only the
 * activity.
 */
final class CarrierSigningStateDismissListener implements PopupWindow.OnDismissListener {
    private final CarrierSigningDeStateActivity activity;

    private CarrierSigningStateDismissListener(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        this.activity = carrierSigningDeStateActivity;
    }

    public static PopupWindow.OnDismissListener create(CarrierSigningDeStateActivity carrierSigningDeStateActivity) {
        return new CarrierSigningStateDismissListener(carrierSigningDeStateActivity);
    }

    @Override
    public void onDismiss() {
        CarrierSigningDeStateActivity.access$3100(this.activity);
    }
}
