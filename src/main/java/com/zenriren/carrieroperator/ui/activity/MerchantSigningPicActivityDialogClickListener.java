package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;

/**
 * Singleton: the handler takes only the dialog and button index, with no activity, so one instance
 * is shared by every dialog.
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
    MerchantSigningPicActivity.lambda$initEvent$4(dialog, which);
  }
}
