/*
 * Click listener that forwards the tapped view to ForgetPwdActivity.showAccountPopup, so the
 * activity decides how the account popup opens.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

final class ForgetPwdClickListener implements View.OnClickListener {
  private final ForgetPwdActivity activity;

  private ForgetPwdClickListener(ForgetPwdActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPwdActivity activity) {
    return new ForgetPwdClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showAccountPopup(view);
  }
}
