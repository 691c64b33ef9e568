package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.AreaSelectedListener;

/**
 * Passes the parent and child area strings, unchanged and in that order, to
 * FilterFourActivity.lambda$showAreaPickerDialog$8 on the captured activity.
 */
final class FilterFourActivityResultCallback implements AreaSelectedListener {
  private final FilterFourActivity activity;

  private FilterFourActivityResultCallback(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static AreaSelectedListener create(FilterFourActivity activity) {
    return new FilterFourActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    FilterFourActivity.lambda$showAreaPickerDialog$8(activity, parent, child);
  }
}
