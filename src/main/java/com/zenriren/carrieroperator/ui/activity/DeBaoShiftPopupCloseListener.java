/*
 * Holds only a PopupWindow, no activity; each click calls the static
 * DeBaoShiftActivity.onPopupClose with the window fixed at create and the clicked view.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DeBaoShiftPopupCloseListener implements View.OnClickListener {
  private final PopupWindow window;

  private DeBaoShiftPopupCloseListener(PopupWindow window) {
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    DeBaoShiftActivity.onPopupClose(window, view);
  }

  public static View.OnClickListener create(PopupWindow window) {
    return new DeBaoShiftPopupCloseListener(window);
  }
}
