package com.zenriren.carrieroperator.ui.activity;

/**
 * Task that runs FilterBusinessActivity.lambda$onOptionsItemSelected$7 against the activity
 * captured by create, each time it is run.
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
    FilterBusinessActivity.lambda$onOptionsItemSelected$7(activity);
  }
}
