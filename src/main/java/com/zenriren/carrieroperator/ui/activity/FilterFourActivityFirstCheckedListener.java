package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the group and checked id to FilterFourActivity.onReceiveTypeChecked. The second radio
 * group is routed to onTypeChecked.
 */
final class FilterFourActivityFirstCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterFourActivity activity;

  private FilterFourActivityFirstCheckedListener(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterFourActivity activity) {
    return new FilterFourActivityFirstCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onReceiveTypeChecked(group, checkedId);
  }
}
