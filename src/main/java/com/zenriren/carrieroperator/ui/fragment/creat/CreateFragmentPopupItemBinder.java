/*
 * Handles a tap on a row of CreateFragment's street popup. It shows that street's name in
 * tvSelectStreet, stores its id in streetId and closes the popup.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zenriren.carrieroperator.ViewHolderClickListener;

final class CreateFragmentPopupItemBinder implements ViewHolderClickListener.OnItemClickListener {
  private final CreateFragment fragment;

  private final PopupWindow window;

  private CreateFragmentPopupItemBinder(CreateFragment fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static ViewHolderClickListener.OnItemClickListener create(CreateFragment fragment, PopupWindow window) {
    return new CreateFragmentPopupItemBinder(fragment, window);
  }

  @Override
  public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
    // position indexes streetList directly, so the popup's adapter must show the same items in the
    // same order.
    fragment.tvSelectStreet.setText(fragment.streetList.get(position).getStreetName());
    fragment.streetId = fragment.streetList.get(position).getId();
    // The isShowing check skips dismiss when the window has already closed.
    if (window.isShowing()) {
      window.dismiss();
    }
  }
}
