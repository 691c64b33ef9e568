package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.OnAreaSelectedListener;

/**
 * Keeps the picked area code (the first string) as the captured FilterBusinessActivity's
 * districtCode; the name is not needed, since the picker has written it into the district view.
 */
final class FilterBusinessActivityResultCallback implements OnAreaSelectedListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityResultCallback(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static OnAreaSelectedListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    activity.districtCode = parent;
  }
}
