/*
 * Popup dismiss listener that calls ForgetPwdActivity.resetLayoutState each time the account popup
 * closes, whichever way it was closed.
 */
package com.zenriren.carrieroperator.ui.user;

import android.widget.PopupWindow;

final class ForgetPwdDismissListener implements PopupWindow.OnDismissListener {
  private final ForgetPwdActivity activity;

  private ForgetPwdDismissListener(ForgetPwdActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(ForgetPwdActivity activity) {
    return new ForgetPwdDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.resetLayoutState();
  }
}
