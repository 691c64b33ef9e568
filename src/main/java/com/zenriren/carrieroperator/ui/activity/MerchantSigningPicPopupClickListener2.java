package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Second popup click listener, same shape as the first but opening the gallery.
 */
final class MerchantSigningPicPopupClickListener2 implements View.OnClickListener {
    private final MerchantSigningPicActivity activity;

    private final int valueOne;

    private final int valueTwo;

    private final PopupWindow popupWindow;

    /**
     * valueOne, valueTwo and the popup are captured once per instance; build a new listener
     * whenever the popup is rebuilt.
     */
    private MerchantSigningPicPopupClickListener2(MerchantSigningPicActivity activity, int valueOne, int valueTwo, PopupWindow popupWindow) {
        this.activity = activity;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(MerchantSigningPicActivity activity, int valueOne, int valueTwo, PopupWindow popupWindow) {
        return new MerchantSigningPicPopupClickListener2(activity, valueOne, valueTwo, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // The two ints are startPhotoPicker's request code and limit, in that order.
        activity.startPhotoPicker(valueOne, valueTwo, false);
        popupWindow.dismiss();
    }
}
