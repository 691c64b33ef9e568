/*
 * Adapts a PersonalFeeFragment to LoadSir's reload callback: create wraps the fragment, and each
 * reload click is passed with its View to the fragment's works method.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

final class PersonalFeeReloadListener implements Callback.OnReloadListener {
  private final PersonalFeeFragment fragment;

  private PersonalFeeReloadListener(PersonalFeeFragment fragment) {
    this.fragment = fragment;
  }

  public static Callback.OnReloadListener create(PersonalFeeFragment fragment) {
    return new PersonalFeeReloadListener(fragment);
  }

  @Override 
  public void onReload(View v) {
    fragment.works(v);
  }
}
