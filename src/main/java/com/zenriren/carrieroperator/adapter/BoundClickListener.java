/*
 * Click listener bound to one BankTypeAdapter row holder. onClick passes that holder and the
 * clicked view to the adapter's doListItemClick, so the adapter decides what the click means.
 */
package com.zenriren.carrieroperator.adapter;

import android.view.View;

final class BoundClickListener implements View.OnClickListener {
  private final BankTypeAdapter adapter;
  private final BankTypeAdapter.BankTypeViewHolder holder;

  private BoundClickListener(BankTypeAdapter adapter, BankTypeAdapter.BankTypeViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public static View.OnClickListener create(BankTypeAdapter adapter, BankTypeAdapter.BankTypeViewHolder holder) {
    return new BoundClickListener(adapter, holder);
  }

  @Override
  public void onClick(View  view) {
    adapter.doListItemClick(holder, view);
  }
}
