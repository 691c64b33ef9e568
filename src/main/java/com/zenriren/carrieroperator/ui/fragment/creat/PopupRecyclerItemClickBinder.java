package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.ViewHolderClickListener;

/**
 * Passes the popup window and the clicked item's position, view and holder to CreateFragment1.
 * Handling the click inside the popup's recycler this way keeps the window at hand.
 */
final class PopupRecyclerItemClickBinder implements ViewHolderClickListener.OnItemClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupRecyclerItemClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static ViewHolderClickListener.OnItemClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupRecyclerItemClickBinder(fragment, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    CreateFragment1.access$3500(fragment, window, position, view, holder);
  }
}
