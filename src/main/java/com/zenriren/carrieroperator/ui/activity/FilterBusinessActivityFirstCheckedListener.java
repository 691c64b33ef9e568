package com.zenriren.carrieroperator.ui.activity;

import android.widget.RadioGroup;

/**
 * Passes the group and new checked id straight to FilterBusinessActivity.onReceiveTypeChecked. The
 * second checked listener targets onTypeChecked instead.
 */
final class FilterBusinessActivityFirstCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityFirstCheckedListener(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static RadioGroup.OnCheckedChangeListener create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityFirstCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.onReceiveTypeChecked(group, checkedId);
  }
}
