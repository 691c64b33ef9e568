/*
 * Adapts the app's OnItemClickListener to the fragment's onRecyclerItemClick. The PopupWindow
 * captured at creation is placed ahead of the position, view and view holder that come from the
 * click.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class RecyclerItemListenerA implements OnItemClickListener {
  private final AccountFragment1 fragment;

  private final PopupWindow window;

  private RecyclerItemListenerA(AccountFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static OnItemClickListener create(AccountFragment1 fragment, PopupWindow window) {
    return new RecyclerItemListenerA(fragment, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    // The position is forwarded as received; no range check is made here.
    fragment.onRecyclerItemClick(window, position, view, holder);
  }
}
