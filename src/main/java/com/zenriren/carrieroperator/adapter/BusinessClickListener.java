/*
 * Forwards a tap to BusinessAdapter.doListItemClick with the position fixed when the listener was
 * made, so the tap refers to that index of the adapter's list as it is at tap time.
 */
package com.zenriren.carrieroperator.adapter;

import android.view.View;

final class BusinessClickListener implements View.OnClickListener {
  private final BusinessAdapter adapter;
  private final int position;

  private BusinessClickListener(BusinessAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(BusinessAdapter adapter, int position) {
    return new BusinessClickListener(adapter, position);
  }

  @Override
  public void onClick(View  view) {
    adapter.doListItemClick(position, view);
  }
}
