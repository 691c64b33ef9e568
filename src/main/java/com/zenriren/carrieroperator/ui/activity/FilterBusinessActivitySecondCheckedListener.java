package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the group and new checked id straight to FilterBusinessActivity.onTypeChecked, so each
 * radio group keeps its own handler.
 */
final class FilterBusinessActivitySecondCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivitySecondCheckedListener(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivitySecondCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTypeChecked(group, checkedId);
  }
}
