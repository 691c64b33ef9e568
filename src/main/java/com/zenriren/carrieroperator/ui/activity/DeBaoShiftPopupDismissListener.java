/*
 * Holds only a PopupWindow, no activity; each click calls the static
 * DeBaoShiftActivity.onPopupDismiss with the window fixed at create and the clicked view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DeBaoShiftPopupDismissListener implements View.OnClickListener {
  private final PopupWindow window;

  private DeBaoShiftPopupDismissListener(PopupWindow window) {
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    DeBaoShiftActivity.onPopupDismiss(window, view);
  }

  public static View.OnClickListener create(PopupWindow window) {
    return new DeBaoShiftPopupDismissListener(window);
  }
}
