package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MerchantSignPayActivity.lambda$initEvent$1. The first and third listeners
 * call lambda$initEvent$0 and lambda$initEvent$2.
 */
final class MerchantSignPayActivitySecondClickListener implements View.OnClickListener {
  private final MerchantSignPayActivity activity;

  private MerchantSignPayActivitySecondClickListener(MerchantSignPayActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MerchantSignPayActivity activity) {
    return new MerchantSignPayActivitySecondClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    MerchantSignPayActivity.lambda$initEvent$1(activity, v);
  }
}
