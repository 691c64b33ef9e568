/*
 * Routes the permission library's rationale callback to CreateFragment.onPermissionRationale,
 * adding the fragment captured at creation.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

final class PermissionResultListener implements RationaleListener {
    private final CreateFragment fragment;

    private PermissionResultListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static RationaleListener create(CreateFragment createFragment) {
        return new PermissionResultListener(createFragment);
    }

    @Override
    public void showRequestPermissionRationale(int i, Rationale rationale) {
        // The request code identifies which request wants a rationale, and the Rationale object is
        // forwarded untouched along with it.
        CreateFragment.onPermissionRationale(this.fragment, i, rationale);
    }
}
