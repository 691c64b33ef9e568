package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the radio group and its new checked id unchanged to
 * FilterPersonalActivity.onTypeChecked for the activity captured by create.
 */
final class FilterPersonalActivityCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterPersonalActivity activity;

  private FilterPersonalActivityCheckedListener(FilterPersonalActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterPersonalActivity activity) {
    return new FilterPersonalActivityCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTypeChecked(group, checkedId);
  }
}
