package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Used for the cancel path of the same kind of popup. It calls access$3200, not access$3100.
 */
final class PopupCancelClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupCancelClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static View.OnClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupCancelClickBinder(fragment, window);
  }

  @Override
  public void onClick(View view) {
    CreateFragment1.access$3200(fragment, window, view);
  }
}
