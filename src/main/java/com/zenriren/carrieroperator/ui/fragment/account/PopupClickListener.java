/*
 * Holds two int values and a PopupWindow fixed at creation, and on each click passes them with the
 * clicked view to the fragment's onPopupClick. Each listener keeps its own pair, so listeners on
 * different views reach the same method with different values.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;
import android.widget.PopupWindow;

final class PopupClickListener implements View.OnClickListener {
  private final int firstValue;

  private final int secondValue;

  private final AccountFragment1 fragment;

  private final PopupWindow window;

  private PopupClickListener(AccountFragment1 fragment, int firstValue, int secondValue, PopupWindow window) {
    this.fragment = fragment;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.window = window;
  }

  public static View.OnClickListener create(AccountFragment1 fragment, int firstValue, int secondValue,
      PopupWindow window) {
    return new PopupClickListener(fragment, firstValue, secondValue, window);
  }

  @Override
  public void onClick(View view) {
    // The order is firstValue, secondValue, window, view; swapping the ints given to create swaps
    // them here too.
    fragment.onPopupClick(firstValue, secondValue, window, view);
  }
}
