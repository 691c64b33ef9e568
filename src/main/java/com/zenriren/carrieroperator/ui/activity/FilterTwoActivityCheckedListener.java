package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the radio group and its new checked id unchanged to FilterTwoActivity.onTypeChecked for
 * the activity captured by create.
 */
final class FilterTwoActivityCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterTwoActivity activity;

  private FilterTwoActivityCheckedListener(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterTwoActivity activity) {
    return new FilterTwoActivityCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTypeChecked(group, checkedId);
  }
}
