/*
 * Forwards LoadSir's reload callback to onReload on the DeBaoShiftActivity passed to create,
 * handing over the same view; each create call returns a new instance bound to it.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class DeBaoShiftReloadListener implements Callback.OnReloadListener {
  private final DeBaoShiftActivity activity;

  private DeBaoShiftReloadListener(DeBaoShiftActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReload(View view) {
    activity.onReload(view);
  }

  public static Callback.OnReloadListener create(DeBaoShiftActivity activity) {
    return new DeBaoShiftReloadListener(activity);
  }
}
