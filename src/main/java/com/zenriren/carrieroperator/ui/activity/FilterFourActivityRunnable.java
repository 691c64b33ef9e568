package com.zenriren.carrieroperator.ui.activity;

/**
 * Task that runs FilterFourActivity.lambda$onOptionsItemSelected$7 on the activity captured at
 * creation, once per run call.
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
    FilterFourActivity.lambda$onOptionsItemSelected$7(activity);
  }
}
