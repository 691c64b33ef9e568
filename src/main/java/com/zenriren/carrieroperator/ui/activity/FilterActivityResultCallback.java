package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.AreaSelectedListener;

/**
 * Passes the picked parent and child area strings unchanged, in that order, to
 * FilterActivity.lambda$showAreaPickerDialog$8 for the captured activity.
 */
final class FilterActivityResultCallback implements AreaSelectedListener {
  private final FilterActivity activity;

  private FilterActivityResultCallback(FilterActivity activity) {
    this.activity = activity;
  }

  public static AreaSelectedListener create(FilterActivity activity) {
    return new FilterActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    FilterActivity.lambda$showAreaPickerDialog$8(activity, parent, child);
  }
}
