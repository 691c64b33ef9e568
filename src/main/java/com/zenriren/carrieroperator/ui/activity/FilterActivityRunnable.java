package com.zenriren.carrieroperator.ui.activity;

/**
 * Runs FilterActivity.lambda$onOptionsItemSelected$7 on the captured activity whenever the posted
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
    FilterActivity.lambda$onOptionsItemSelected$7(activity);
  }
}
