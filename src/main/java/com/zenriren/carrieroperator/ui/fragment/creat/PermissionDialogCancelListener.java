/*
 * Dialog button listener that closes the permission explanation dialog and then calls cancel on
 * the held Rationale, so the pending permission request does not go on.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;

final class PermissionDialogCancelListener implements DialogInterface.OnClickListener {
  private final com.yanzhenjie.permission.Rationale helper;

  private PermissionDialogCancelListener(com.yanzhenjie.permission.Rationale helper) {
    this.helper = helper;
  }

  public static DialogInterface.OnClickListener create(com.yanzhenjie.permission.Rationale helper) {
    return new PermissionDialogCancelListener(helper);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is closed before the Rationale is told, the same order PermissionDialogOkListener
    // uses.
    dialog.cancel();
    helper.cancel();
  }
}
