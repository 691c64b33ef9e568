package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.OnAreaSelectedListener;

/**
 * Keeps the picked area code (the first string) as the captured FilterFourActivity's
 * selectedDistrictCode; the name is not needed, since the picker has written it into the district
 * view.
 */
final class FilterFourActivityResultCallback implements OnAreaSelectedListener {
  private final FilterFourActivity activity;

  private FilterFourActivityResultCallback(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static OnAreaSelectedListener create(FilterFourActivity activity) {
    return new FilterFourActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    activity.selectedDistrictCode = parent;
  }
}
