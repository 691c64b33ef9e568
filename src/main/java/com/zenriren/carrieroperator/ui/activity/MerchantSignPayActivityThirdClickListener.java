package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * The toolbar's right text on MerchantSignPayActivity: opens the exit dialog. The first and second
 * listeners are that dialog's cancel and confirm buttons.
 */
final class MerchantSignPayActivityThirdClickListener implements View.OnClickListener {
  private final MerchantSignPayActivity activity;

  private MerchantSignPayActivityThirdClickListener(MerchantSignPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MerchantSignPayActivity activity) {
    return new MerchantSignPayActivityThirdClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.dialog.show();
  }
}
