/*
 * Connects the permission library's rationale hook to the fragment. When a rationale should be
 * shown, the request code and the Rationale object go to the fragment's onPermissionResult.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

final class PermissionListener implements RationaleListener {
  private final AccountFragment1 fragment;

  private PermissionListener(AccountFragment1 fragment) {
    this.fragment = fragment;
  }

  public static RationaleListener create(AccountFragment1 fragment) {
    return new PermissionListener(fragment);
  }

  @Override
  public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
    fragment.onPermissionResult(requestCode, rationale);
  }
}
