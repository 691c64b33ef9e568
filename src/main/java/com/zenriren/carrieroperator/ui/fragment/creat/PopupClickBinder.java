/*
 * Toggles the self-support checkbox of CreateFragment1 from a popup option and closes the popup.
 * Only when the box ends up checked is contributingBox cleared, the label set to 合伙人自营商户 and
 * operatorType changed to 1.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

final class PopupClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static View.OnClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupClickBinder(fragment, window);
  }

  @Override
  public void onClick(View view) {
    fragment.selfSupportBox.setChecked(!fragment.selfSupportBox.isChecked());
    fragment.selfSupportChecked = fragment.selfSupportBox.isChecked();
    // Unchecking keeps operatorType at its last value, so at most one box is checked but neither
    // need be.
    if (fragment.selfSupportBox.isChecked()) {
      fragment.contributingBox.setChecked(false);
      fragment.tvOperatorType.setText("合伙人自营商户");
      fragment.operatorType = 1;
    }
    window.dismiss();
  }
}
