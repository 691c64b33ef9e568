package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MerchantSignPayActivity.lambda$initEvent$2. The first and second listeners
 * call lambda$initEvent$0 and lambda$initEvent$1.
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
    MerchantSignPayActivity.lambda$initEvent$2(activity, v);
  }
}
