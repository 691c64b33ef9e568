/*
 * Ties one StreetAdapter row holder to its click handling: onClick hands the holder and the
 * clicked view to doListItemClick, which reads the holder's current position when the tap happens.
 */
package com.zenriren.carrieroperator.adapter;

import android.view.View;

final class StreetClickListener implements View.OnClickListener {
  private final StreetAdapter adapter;
  private final StreetAdapter.StreetHolder holder;

  private StreetClickListener(StreetAdapter adapter, StreetAdapter.StreetHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(StreetAdapter adapter, StreetAdapter.StreetHolder holder) {
    return new StreetClickListener(adapter, holder);
  }

  @Override
  public void onClick(View  view) {
    adapter.doListItemClick(holder, view);
  }
}
