package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Task that loads the area picker's data (AreaPicker.init) with the activity captured at creation,
 * once per run call.
 */
final class FilterFourActivityRunnable implements Runnable {
  private final FilterFourActivity activity;

  private FilterFourActivityRunnable(FilterFourActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FilterFourActivity activity) {
    return new FilterFourActivityRunnable(activity);
  }

  @Override
  public void run() {
    AreaPicker.init(activity);
  }
}
