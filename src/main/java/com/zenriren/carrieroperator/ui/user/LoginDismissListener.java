/*
 * Runs whenever the login account popup closes and undoes what opening it did. The hidden bottom
 * layout is shown again, the arrow icon turns back to 0 degrees, and the activity's shown flag is
 * cleared so the next tap opens the popup again.
 */
package com.zenriren.carrieroperator.ui.user;

import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.util.ImageViewUtil;

final class LoginDismissListener implements PopupWindow.OnDismissListener {
  private final LoginActivity activity;

  private LoginDismissListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static PopupWindow.OnDismissListener create(LoginActivity activity) {
    return new LoginDismissListener(activity);
  }

  @Override
  public void onDismiss() {
    activity.mAccountBottomLin.setVisibility(View.VISIBLE);
    ImageViewUtil.rotateImage(activity.mIconIv, 0);
    activity.accountListShown = false;
  }
}
