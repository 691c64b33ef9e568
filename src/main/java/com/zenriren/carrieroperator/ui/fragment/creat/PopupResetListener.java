/*
 * Calls CreateFragment.onPopupReset with the fragment captured at creation whenever the
 * PopupWindow this listener is attached to is dismissed. The class keeps no other state.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class PopupResetListener implements PopupWindow.OnDismissListener {
    private final CreateFragment fragment;

    private PopupResetListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment createFragment) {
        return new PopupResetListener(createFragment);
    }

    @Override
    public void onDismiss() {
        CreateFragment.onPopupReset(this.fragment);
    }
}
