/*
 * Sends a View click to CreateFragment.onPopupConfirmClick along with the CreateFragment and
 * PopupWindow captured at creation. This lets the static handler act on the popup the confirm
 * control lives in, even though a View click carries no popup reference itself.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

final class PopupConfirmClickListener implements View.OnClickListener {
    private final CreateFragment fragment;
    private final PopupWindow popupWindow;

    private PopupConfirmClickListener(CreateFragment createFragment, PopupWindow popupWindow) {
        this.fragment = createFragment;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(CreateFragment createFragment, PopupWindow popupWindow) {
        return new PopupConfirmClickListener(createFragment, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed last, after the fragment and popup.
        CreateFragment.onPopupConfirmClick(this.fragment, this.popupWindow, view);
    }
}
