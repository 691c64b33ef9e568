/*
 * Toolbar back-button handler for the login screen: it finishes every activity tracked by
 * ActivityStack, then finishes the login activity itself.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;

import com.zenriren.carrieroperator.ActivityStack;

final class LoginClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ActivityStack.finishAll();
    activity.finish();
  }
}
