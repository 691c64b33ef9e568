package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Task that loads the area picker's data (AreaPicker.init) with the activity captured at creation,
 * once per run call.
 */
final class FilterTwoActivityRunnable implements Runnable {
  private final FilterTwoActivity activity;

  private FilterTwoActivityRunnable(FilterTwoActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FilterTwoActivity activity) {
    return new FilterTwoActivityRunnable(activity);
  }

  @Override
  public void run() {
    AreaPicker.init(activity);
  }
}
