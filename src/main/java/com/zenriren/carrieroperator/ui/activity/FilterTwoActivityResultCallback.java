package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.OnAreaSelectedListener;

/**
 * Keeps the picked area code (the first string) as the captured FilterTwoActivity's districtCode;
 * the name is not needed, since the picker has written it into the district view.
 */
final class FilterTwoActivityResultCallback implements OnAreaSelectedListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivityResultCallback(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static OnAreaSelectedListener create(FilterTwoActivity activity) {
    return new FilterTwoActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    activity.districtCode = parent;
  }
}
