/*
 * Holds no activity, so one shared instance from getInstance serves every dialog; each press goes
 * to the static DeBaoShiftActivity.onDialogClick with the dialog and which code untouched.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

final class DeBaoShiftDialogClickListener implements DialogInterface.OnClickListener {
  private static final DeBaoShiftDialogClickListener INSTANCE = new DeBaoShiftDialogClickListener();

  private DeBaoShiftDialogClickListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DeBaoShiftActivity.onDialogClick(dialog, which);
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
}
