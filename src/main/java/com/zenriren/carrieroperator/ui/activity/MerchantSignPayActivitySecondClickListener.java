package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

/**
 * The exit dialog's confirm button on MerchantSignPayActivity: abandons the signing flow. The first
 * and third listeners close and open the dialog.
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
    // Confirming the dialog clears the saved order, merchant and picture data so
    // the next visit starts over. The screens' finishPage finishes any instance that
    // receives the flag "1".
    de.greenrobot.event.EventBus.getDefault().post("1");
    PrefsUtil.removeValue(activity, "orderNo");
    PrefsUtil.removeValue(activity, "merchantData");
    PrefsUtil.removeValue(activity, "picData");
    activity.dialog.dismiss();
    activity.finish();
  }
}
