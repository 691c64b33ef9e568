/*
 * Toggles the 普通商户 checkbox of CreateFragment1 and closes the popup. Only when the box ends up
 * checked is selfSupportBox cleared, the label set and operatorType changed to 2.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Used for the second option of the same kind of popup (普通商户), where PopupClickBinder serves the
 * first (合伙人自营商户).
 */
final class PopupCancelClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupCancelClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static View.OnClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupCancelClickBinder(fragment, window);
  }

  @Override
  public void onClick(View view) {
    fragment.contributingBox.setChecked(!fragment.contributingBox.isChecked());
    // The flag is read back from the box after toggling, so it always matches what the box shows.
    fragment.contributingChecked = fragment.contributingBox.isChecked();
    // An uncheck leaves operatorType and the label at their last values, so clearing the box does
    // not reset the chosen type.
    if (fragment.contributingBox.isChecked()) {
      fragment.selfSupportBox.setChecked(false);
      fragment.tvOperatorType.setText("普通商户");
      fragment.operatorType = 2;
    }
    window.dismiss();
  }
}
