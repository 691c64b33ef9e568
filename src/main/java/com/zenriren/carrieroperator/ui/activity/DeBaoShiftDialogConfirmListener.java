/*
 * Forwards a dialog button press to onDialogConfirm on the DeBaoShiftActivity given to create,
 * passing the dialog and the Android which code (button id or item index) through unchanged.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

final class DeBaoShiftDialogConfirmListener implements DialogInterface.OnClickListener {
  private final DeBaoShiftActivity activity;

  private DeBaoShiftDialogConfirmListener(DeBaoShiftActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onDialogConfirm(dialog, which);
  }

  public static DialogInterface.OnClickListener create(DeBaoShiftActivity activity) {
    return new DeBaoShiftDialogConfirmListener(activity);
  }
}
