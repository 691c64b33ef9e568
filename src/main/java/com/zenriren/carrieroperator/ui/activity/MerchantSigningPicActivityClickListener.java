package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

/**
 * The exit dialog's confirm button on MerchantSigningPicActivity: drops the saved signing data and
 * closes the activity captured by create. DialogInterface buttons use a separate listener.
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
    PrefsUtil.removeValue(activity, "orderNo");
    PrefsUtil.removeValue(activity, "merchantData");
    PrefsUtil.removeValue(activity, "picData");
    activity.dialog.dismiss();
    activity.finish();
  }
}
