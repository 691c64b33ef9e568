package com.zenriren.carrieroperator.ui.activity;

/**
 * Task that runs FilterThreeActivity.loadAreaData on the captured activity, once
 * per run call.
 */
final class FilterThreeActivityRunnable implements Runnable {
  private final FilterThreeActivity activity;

  private FilterThreeActivityRunnable(FilterThreeActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(FilterThreeActivity activity) {
    return new FilterThreeActivityRunnable(activity);
  }

  @Override
  public void run() {
    FilterThreeActivity.loadAreaData(activity);
  }
}
