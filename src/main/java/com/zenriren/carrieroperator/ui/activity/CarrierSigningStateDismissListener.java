/*
 * Brings a CarrierSigningDeStateActivity window back to full brightness when the popup this
 * listener is attached to closes, using WindowUtil.undimBackground.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.WindowUtil;

/**
 * Popup dismiss listener for CarrierSigningDeStateActivity; it restores the window's background
 * that opening the pay popup dimmed.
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
        // 1.0f is the full level, so closing the popup returns an undimmed window whatever dim
        // level opening it had set.
        WindowUtil.undimBackground(this.activity, 1.0f);
    }
}
