package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the radio group and its new checked id to FilterOneActivity.onTypeChecked for the
 * activity captured by create.
 */
final class FilterOneActivityCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterOneActivity activity;

  private FilterOneActivityCheckedListener(FilterOneActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterOneActivity activity) {
    return new FilterOneActivityCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onTypeChecked(group, checkedId);
  }
}
