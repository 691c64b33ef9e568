/*
 * Handles a tap on a popup choice in MerchantSigningPicActivity by passing two stored ints to the
 * activity's startPhotoPicker with the flag set to true, then dismissing the popup that holds this
 * listener.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class MerchantSigningPicPopupClickListener implements View.OnClickListener {
    private final MerchantSigningPicActivity activity;

    /**
     * Passed as startPhotoPicker's first argument and fixed when the listener is built.
     */
    private final int valueOne;

    /**
     * Passed as startPhotoPicker's second argument.
     */
    private final int valueTwo;

    /**
     * The popup this listener belongs to; dismissing it also fires any dismiss listener registered
     * on that popup.
     */
    private final PopupWindow popupWindow;

    private MerchantSigningPicPopupClickListener(MerchantSigningPicActivity activity, int valueOne, int valueTwo, PopupWindow popupWindow) {
        this.activity = activity;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(MerchantSigningPicActivity activity, int valueOne, int valueTwo, PopupWindow popupWindow) {
        return new MerchantSigningPicPopupClickListener(activity, valueOne, valueTwo, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // Opens the photo picker on the camera with the popup's request code and limit, then
        // closes the popup it came from.
        activity.startPhotoPicker(valueOne, valueTwo, true);
        popupWindow.dismiss();
    }
}
