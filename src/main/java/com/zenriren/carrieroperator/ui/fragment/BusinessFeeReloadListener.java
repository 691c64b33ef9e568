/*
 * Adapts a BusinessFeeFragment to LoadSir's reload callback: create wraps the fragment, and each
 * reload click is passed with its View to the fragment's works method.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class BusinessFeeReloadListener implements Callback.OnReloadListener {
  private final BusinessFeeFragment fragment;

  private BusinessFeeReloadListener(BusinessFeeFragment fragment) {
    this.fragment = fragment;
  }

  public static Callback.OnReloadListener create(BusinessFeeFragment fragment) {
    return new BusinessFeeReloadListener(fragment);
  }

  @Override 
  public void onReload(View v) {
    fragment.works(v);
  }
}
