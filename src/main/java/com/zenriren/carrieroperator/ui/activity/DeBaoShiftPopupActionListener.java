/*
 * Ties a click inside a popup to both the DeBaoShiftActivity and the PopupWindow fixed at create,
 * calling onPopupAction with that window and the clicked view, so the handler knows which popup
 * the tap came from.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DeBaoShiftPopupActionListener implements View.OnClickListener {
  private final DeBaoShiftActivity activity;

  private final PopupWindow window;

  private DeBaoShiftPopupActionListener(DeBaoShiftActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    activity.onPopupAction(window, view);
  }

  public static View.OnClickListener create(DeBaoShiftActivity activity, PopupWindow window) {
    return new DeBaoShiftPopupActionListener(activity, window);
  }
}
