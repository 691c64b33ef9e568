/*
 * Forwards each dismissal of the attached PopupWindow to CreateFragment.onPopupHidden, using the
 * fragment given to create. The class holds no other state.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class PopupHideListener implements PopupWindow.OnDismissListener {
    private final CreateFragment fragment;

    private PopupHideListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment createFragment) {
        return new PopupHideListener(createFragment);
    }

    @Override
    public void onDismiss() {
        CreateFragment.onPopupHidden(this.fragment);
    }
}
