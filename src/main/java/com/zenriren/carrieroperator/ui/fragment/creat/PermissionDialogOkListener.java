/*
 * Dialog button listener that closes the permission explanation dialog and then calls resume on
 * the held Rationale, so the permission request continues.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;

final class PermissionDialogOkListener implements DialogInterface.OnClickListener {
  private final com.yanzhenjie.permission.Rationale helper;

  private PermissionDialogOkListener(com.yanzhenjie.permission.Rationale helper) {
    this.helper = helper;
  }

  public static DialogInterface.OnClickListener create(com.yanzhenjie.permission.Rationale helper) {
    return new PermissionDialogOkListener(helper);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    // Mirrors PermissionDialogCancelListener, which calls cancel at this point instead.
    helper.resume();
  }
}
