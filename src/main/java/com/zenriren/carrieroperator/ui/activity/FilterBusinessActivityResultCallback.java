package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.AreaSelectedListener;

/**
 * Hands the parent and child area strings, in that order and unchanged, to
 * FilterBusinessActivity.lambda$showAreaPickerDialog$8 for the captured activity.
 */
final class FilterBusinessActivityResultCallback implements AreaSelectedListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityResultCallback(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static AreaSelectedListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    FilterBusinessActivity.lambda$showAreaPickerDialog$8(activity, parent, child);
  }
}
