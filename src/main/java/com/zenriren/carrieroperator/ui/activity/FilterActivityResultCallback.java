package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.OnAreaSelectedListener;

/**
 * Keeps the picked area code (the first string) as the captured FilterActivity's pendingDistrict;
 * the name is not needed, since the picker has written it into the district view.
 */
final class FilterActivityResultCallback implements OnAreaSelectedListener {
  private final FilterActivity activity;

  private FilterActivityResultCallback(FilterActivity activity) {
    this.activity = activity;
  }

  public static OnAreaSelectedListener create(FilterActivity activity) {
    return new FilterActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    activity.pendingDistrict = parent;
  }
}
