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
    // The call goes to an accessor of the nested class CreateFragment1$4, not of the fragment
    // itself.
    CreateFragment1$4.access$1600(dialog, which);
  }
}
