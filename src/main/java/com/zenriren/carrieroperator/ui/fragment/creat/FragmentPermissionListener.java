/*
 * Routes the permission library's rationale callback to CreateFragment1.onPermissionRationale,
 * adding the fragment captured at creation.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

final class FragmentPermissionListener implements RationaleListener {
    private final CreateFragment1 fragment;

    private FragmentPermissionListener(CreateFragment1 createFragment1) {
        this.fragment = createFragment1;
    }

    public static RationaleListener create(CreateFragment1 createFragment1) {
        return new FragmentPermissionListener(createFragment1);
    }

    @Override
    public void showRequestPermissionRationale(int i, Rationale rationale) {
        // The request code and the Rationale object come from the library and are forwarded
        // untouched. The code lets the receiver tell which request asked for the rationale.
        CreateFragment1.onPermissionRationale(this.fragment, i, rationale);
    }
}
