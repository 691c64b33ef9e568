package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Like the popup click listener, it fixes first, second and the popup at creation, but opens the
 * picker without the camera, so the two cannot be swapped.
 */
final class CarrierSignPopupActionClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;
    private final int first;
    private final int second;
    private final PopupWindow popupWindow;

    private CarrierSignPopupActionClickListener(CarrierSignActivity carrierSignActivity, int first, int second, PopupWindow popupWindow) {
        this.activity = carrierSignActivity;
        this.first = first;
        this.second = second;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(CarrierSignActivity carrierSignActivity, int first, int second, PopupWindow popupWindow) {
        return new CarrierSignPopupActionClickListener(carrierSignActivity, first, second, popupWindow);
    }

    @Override
    public void onClick(View view) {
        this.activity.startPhotoPicker(this.first, this.second, false);
        this.popupWindow.dismiss();
    }
}
