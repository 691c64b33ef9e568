package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Forwards each click to H5Activity.lambda$initEvent$1 with the activity captured when create was
 * called.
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
    H5Activity.lambda$initEvent$1(activity, v);
  }
}
