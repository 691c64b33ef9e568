/*
 * Starts the sign activity's photo picker with the camera option on, using the two ints and the
 * popup fixed at creation, then dismisses that popup.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class CarrierSignPopupClickListener implements View.OnClickListener {
    private final CarrierSignActivity activity;
    private final int first;
    private final int second;
    private final PopupWindow popupWindow;

    private CarrierSignPopupClickListener(CarrierSignActivity carrierSignActivity, int first, int second, PopupWindow popupWindow) {
        this.activity = carrierSignActivity;
        this.first = first;
        this.second = second;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(CarrierSignActivity carrierSignActivity, int first, int second, PopupWindow popupWindow) {
        return new CarrierSignPopupClickListener(carrierSignActivity, first, second, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // true as the third argument is the only difference from the action listener, which passes
        // false. first and second reach startPhotoPicker unchanged.
        this.activity.startPhotoPicker(this.first, this.second, true);
        this.popupWindow.dismiss();
    }
}
