/*
 * Calls CreateFragment1.onPopupClosed with the fragment captured at creation whenever the
 * PopupWindow this listener is attached to fires its dismiss callback. The listener keeps no state
 * of its own.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class FragmentPopupCloseListener implements PopupWindow.OnDismissListener {
    private final CreateFragment1 fragment;

    private FragmentPopupCloseListener(CreateFragment1 createFragment1) {
        this.fragment = createFragment1;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment1 createFragment1) {
        return new FragmentPopupCloseListener(createFragment1);
    }

    @Override
    public void onDismiss() {
        CreateFragment1.onPopupClosed(this.fragment);
    }
}
