package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Closes the H5Activity captured when create was called, on each click.
 */
final class H5ActivityClickListener implements View.OnClickListener {
  private final H5Activity activity;

  private H5ActivityClickListener(H5Activity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(H5Activity activity) {
    return new H5ActivityClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
