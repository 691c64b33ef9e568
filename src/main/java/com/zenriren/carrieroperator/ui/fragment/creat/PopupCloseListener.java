/*
 * Calls CreateFragment.onPopupClosed with the fragment captured at creation each time the
 * PopupWindow it is attached to fires its dismiss callback.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class PopupCloseListener implements PopupWindow.OnDismissListener {
    private final CreateFragment fragment;

    private PopupCloseListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment createFragment) {
        return new PopupCloseListener(createFragment);
    }

    @Override
    public void onDismiss() {
        CreateFragment.onPopupClosed(this.fragment);
    }
}
