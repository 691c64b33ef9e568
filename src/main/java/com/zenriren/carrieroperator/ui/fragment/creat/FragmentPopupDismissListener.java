/*
 * Forwards a PopupWindow dismiss event to CreateFragment1.onPopupDismissed, using the fragment
 * supplied to create. Each dismissal of the attached popup triggers one call, and this class keeps
 * no other state.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class FragmentPopupDismissListener implements PopupWindow.OnDismissListener {
    private final CreateFragment1 fragment;

    private FragmentPopupDismissListener(CreateFragment1 createFragment1) {
        this.fragment = createFragment1;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment1 createFragment1) {
        return new FragmentPopupDismissListener(createFragment1);
    }

    @Override
    public void onDismiss() {
        CreateFragment1.onPopupDismissed(this.fragment);
    }
}
