/*
 * Click listener for CreateFragment1 that only closes confirmDialog; stored preferences and form
 * contents are left unchanged.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

final class FragmentClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private FragmentClickBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CreateFragment1 fragment) {
    return new FragmentClickBinder(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.confirmDialog.dismiss();
  }
}
