package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the group and checked id to FilterFourActivity.onTypeChecked, keeping it apart from the
 * first group's handler.
 */
final class FilterFourActivitySecondCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterFourActivity activity;

  private FilterFourActivitySecondCheckedListener(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterFourActivity activity) {
    return new FilterFourActivitySecondCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTypeChecked(group, checkedId);
  }
}
