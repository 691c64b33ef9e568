package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MerchantSignPayActivity.lambda$initEvent$0. The second and third listeners
 * use lambda$initEvent$1 and lambda$initEvent$2.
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
    MerchantSignPayActivity.lambda$initEvent$0(activity, v);
  }
}
