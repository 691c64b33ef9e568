package com.zenriren.carrieroperator.ui.activity;

/**
 * Task that runs FilterTwoActivity.lambda$onOptionsItemSelected$7 on the activity captured at
 * creation, once per run call.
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
    FilterTwoActivity.lambda$onOptionsItemSelected$7(activity);
  }
}
