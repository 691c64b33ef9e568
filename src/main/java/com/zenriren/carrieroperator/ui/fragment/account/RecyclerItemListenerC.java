/*
 * Adapts the app's OnItemClickListener to the fragment's onRecyclerItemClickC. It puts a list and
 * a PopupWindow, both captured at creation, ahead of the clicked position, view and holder.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.callback2.OnItemClickListener;

import java.util.ArrayList;

final class RecyclerItemListenerC implements OnItemClickListener {
  private final AccountFragment1 fragment;

  /**
   * A raw ArrayList stored by reference, not copied, so any changes made to it after create are
   * seen when a click arrives.
   */
  private final ArrayList list;

  private final PopupWindow window;

  private RecyclerItemListenerC(AccountFragment1 fragment, ArrayList list, PopupWindow window) {
    this.fragment = fragment;
    this.list = list;
    this.window = window;
  }

  public static OnItemClickListener create(AccountFragment1 fragment, ArrayList list, PopupWindow window) {
    return new RecyclerItemListenerC(fragment, list, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    // The list comes first, then the window, then the click's own arguments.
    fragment.onRecyclerItemClickC(list, window, position, view, holder);
  }
}
