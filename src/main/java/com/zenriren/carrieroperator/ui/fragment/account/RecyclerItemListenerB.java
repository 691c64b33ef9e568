/*
 * Adapts the app's OnItemClickListener to the fragment's onRecyclerItemClickB. The PopupWindow
 * given to create goes first, followed by the clicked position, view and holder.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

final class RecyclerItemListenerB implements OnItemClickListener {
  private final AccountFragment1 fragment;

  private final PopupWindow window;

  private RecyclerItemListenerB(AccountFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static OnItemClickListener create(AccountFragment1 fragment, PopupWindow window) {
    return new RecyclerItemListenerB(fragment, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    // The position is passed on unchecked, and the window is the one fixed at creation.
    fragment.onRecyclerItemClickB(window, position, view, holder);
  }
}
