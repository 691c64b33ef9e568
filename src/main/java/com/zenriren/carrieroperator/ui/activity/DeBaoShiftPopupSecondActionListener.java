/*
 * Ties a click inside a popup to both the DeBaoShiftActivity and the PopupWindow fixed at create,
 * calling onPopupSecondAction with that window and the clicked view, so the handler can tell which
 * popup was tapped.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class DeBaoShiftPopupSecondActionListener implements View.OnClickListener {
  private final DeBaoShiftActivity activity;

  private final PopupWindow window;

  private DeBaoShiftPopupSecondActionListener(DeBaoShiftActivity activity, PopupWindow window) {
    this.activity = activity;
    this.window = window;
  }

  @Override
  public void onClick(View view) {
    activity.onPopupSecondAction(window, view);
  }

  public static View.OnClickListener create(DeBaoShiftActivity activity, PopupWindow window) {
    return new DeBaoShiftPopupSecondActionListener(activity, window);
  }
}
