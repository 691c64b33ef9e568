/*
 * Calls CreateFragment.msendMsg with the captured fragment whenever the attached PopupWindow is
 * dismissed. The class keeps no other state and makes one call per dismissal.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.widget.PopupWindow;

final class PopupDismissCallback implements PopupWindow.OnDismissListener {
    private final CreateFragment fragment;

    private PopupDismissCallback(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static PopupWindow.OnDismissListener create(CreateFragment createFragment) {
        return new PopupDismissCallback(createFragment);
    }

    @Override
    public void onDismiss() {
        CreateFragment.msendMsg(this.fragment);
    }
}
