package com.zenriren.carrieroperator.ui.fragment.account;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * Forwards a reload request to the fragment's works (reload) with the view that asked for it.
 */
final class ReloadListener implements Callback.OnReloadListener {
  private final AccountFragment fragment;

  private ReloadListener(AccountFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call makes a new listener tied to the given fragment.
   */
  public static Callback.OnReloadListener create(AccountFragment fragment) {
    return new ReloadListener(fragment);
  }

  @Override
  public void onReload(View view) {
    fragment.works(view);
  }
}
