package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.AreaSelectedListener;

/**
 * Passes the parent and child area strings, unchanged and in that order, to
 * FilterTwoActivity.lambda$showAreaPickerDialog$8 on the captured activity.
 */
final class FilterTwoActivityResultCallback implements AreaSelectedListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivityResultCallback(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static AreaSelectedListener create(FilterTwoActivity activity) {
    return new FilterTwoActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    FilterTwoActivity.lambda$showAreaPickerDialog$8(activity, parent, child);
  }
}
