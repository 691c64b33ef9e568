/*
 * Works like a click adapter with fixed state: two ints and a PopupWindow are bound in create, and
 * each click sends them, plus the clicked view, to the fragment's onPopupItemClick. Separate
 * instances give the same handler different value pairs.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;
import android.widget.PopupWindow;

final class PopupItemClickListener implements View.OnClickListener {
  private final int firstValue;

  private final int secondValue;

  private final AccountFragment1 fragment;

  private final PopupWindow window;

  private PopupItemClickListener(AccountFragment1 fragment, int firstValue, int secondValue, PopupWindow window) {
    this.fragment = fragment;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.window = window;
  }

  public static View.OnClickListener create(AccountFragment1 fragment, int firstValue, int secondValue,
      PopupWindow window) {
    return new PopupItemClickListener(fragment, firstValue, secondValue, window);
  }

  @Override
  public void onClick(View view) {
    // The captured values are final, so repeated clicks on one view always send the same pair and
    // window.
    fragment.onPopupItemClick(firstValue, secondValue, window, view);
  }
}
