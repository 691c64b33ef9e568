package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Task that loads the area picker's data (AreaPicker.init) with the activity captured by create,
 * each time it is run.
 */
final class FilterBusinessActivityRunnable implements Runnable {
  private final FilterBusinessActivity activity;

  private FilterBusinessActivityRunnable(FilterBusinessActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FilterBusinessActivity activity) {
    return new FilterBusinessActivityRunnable(activity);
  }

  @Override
  public void run() {
    AreaPicker.init(activity);
  }
}
