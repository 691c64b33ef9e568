package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MerchantSigningPicActivity.lambda$initEvent$1 with the activity captured by
 * create. Dialog buttons use a separate listener.
 */
final class MerchantSigningPicActivityClickListener implements View.OnClickListener {
  private final MerchantSigningPicActivity activity;

  private MerchantSigningPicActivityClickListener(MerchantSigningPicActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MerchantSigningPicActivity activity) {
    return new MerchantSigningPicActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    MerchantSigningPicActivity.lambda$initEvent$1(activity, v);
  }
}
