package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.util.AreaPicker;

/**
 * Loads the area picker's data (AreaPicker.init) with the captured activity whenever the posted
 * task executes.
 */
final class FilterActivityRunnable implements Runnable {
  private final FilterActivity activity;

  private FilterActivityRunnable(FilterActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FilterActivity activity) {
    return new FilterActivityRunnable(activity);
  }

  @Override
  public void run() {
    AreaPicker.init(activity);
  }
}
