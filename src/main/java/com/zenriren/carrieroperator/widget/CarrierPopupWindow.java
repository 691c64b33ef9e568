package com.zenriren.carrieroperator.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The app's popup window; the screens set focus, touch and background themselves.
 */
public class CarrierPopupWindow extends PopupWindow {

    /**
     * Adds no behaviour: focus, touch and background stay PopupWindow defaults until set.
     */
    public CarrierPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
