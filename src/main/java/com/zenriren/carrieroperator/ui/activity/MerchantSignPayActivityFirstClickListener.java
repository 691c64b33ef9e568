package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * The exit dialog's cancel button on MerchantSignPayActivity: closes the dialog. The second and
 * third listeners confirm the exit and open the dialog.
 */
final class MerchantSignPayActivityFirstClickListener implements View.OnClickListener {
  private final MerchantSignPayActivity activity;

  private MerchantSignPayActivityFirstClickListener(MerchantSignPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MerchantSignPayActivity activity) {
    return new MerchantSignPayActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
