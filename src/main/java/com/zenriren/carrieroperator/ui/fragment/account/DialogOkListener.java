/*
 * Sends a dialog button click, with its dialog and button index, to the static
 * AccountFragment1.onDialogOk; one shared instance serves all callers.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
  /**
   * Built once when the class loads and never replaced, so every getInstance call returns it.
   */
  private static final DialogOkListener instance = new DialogOkListener();

  private DialogOkListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AccountFragment1.onDialogOk(dialog, which);
  }
}
