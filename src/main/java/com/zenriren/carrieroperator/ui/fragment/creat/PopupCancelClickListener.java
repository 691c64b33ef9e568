/*
 * Lets a plain View click reach CreateFragment.onPopupCancelClick with a specific PopupWindow.
 * This tells the static handler which popup the click belongs to. The fragment and popup are fixed
 * when the listener is built.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

final class PopupCancelClickListener implements View.OnClickListener {
    private final CreateFragment fragment;
    private final PopupWindow popupWindow;

    private PopupCancelClickListener(CreateFragment createFragment, PopupWindow popupWindow) {
        this.fragment = createFragment;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(CreateFragment createFragment, PopupWindow popupWindow) {
        return new PopupCancelClickListener(createFragment, popupWindow);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed third, after the fragment and popup.
        CreateFragment.onPopupCancelClick(this.fragment, this.popupWindow, view);
    }
}
