package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;

final class SingletonDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Holds no state, so a single shared instance serves every dialog.
   */
  private static final SingletonDialogClickListener instance = new SingletonDialogClickListener();

  private SingletonDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The cancel button of the location settings dialog (LocationPermissionListener) only closes
    // the dialog.
    dialog.dismiss();
  }
}
