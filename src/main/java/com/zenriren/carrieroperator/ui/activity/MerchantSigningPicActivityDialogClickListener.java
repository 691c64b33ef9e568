package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Singleton: the handler only closes the dialog it is given, with no activity, so one instance is
 * shared by every dialog.
 */
final class MerchantSigningPicActivityDialogClickListener implements DialogInterface.OnClickListener {
  private static final MerchantSigningPicActivityDialogClickListener INSTANCE = new MerchantSigningPicActivityDialogClickListener();

  private MerchantSigningPicActivityDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
