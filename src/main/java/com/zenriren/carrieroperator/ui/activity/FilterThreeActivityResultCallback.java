package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker.OnAreaSelectedListener;

/**
 * Passes the parent and child area strings, in that order and unchanged, to
 * FilterThreeActivity.onAreaPicked on the captured activity.
 */
final class FilterThreeActivityResultCallback implements OnAreaSelectedListener {
  private final FilterThreeActivity activity;

  private FilterThreeActivityResultCallback(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static OnAreaSelectedListener create(FilterThreeActivity activity) {
    return new FilterThreeActivityResultCallback(activity);
  }

  @Override
  public void onAreaSelected(String parent, String child) {
    FilterThreeActivity.onAreaPicked(activity, parent, child);
  }
}
