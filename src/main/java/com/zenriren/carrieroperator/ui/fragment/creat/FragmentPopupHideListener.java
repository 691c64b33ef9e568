/*
 * Reports the dismissal of the PopupWindow it is attached to by calling
 * CreateFragment1.onPopupHidden with the fragment captured at creation. The class keeps no other
 * state.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class FragmentPopupHideListener implements PopupWindow.OnDismissListener {
    private final CreateFragment1 fragment;

    private FragmentPopupHideListener(CreateFragment1 createFragment1) {
        this.fragment = createFragment1;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment1 createFragment1) {
        return new FragmentPopupHideListener(createFragment1);
    }

    @Override
    public void onDismiss() {
        CreateFragment1.onPopupHidden(this.fragment);
    }
}
