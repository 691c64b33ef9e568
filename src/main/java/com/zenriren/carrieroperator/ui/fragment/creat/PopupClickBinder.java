package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds the popup window so that the handler can act on the window it belongs to.
 */
final class PopupClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private final PopupWindow window;

  private PopupClickBinder(CreateFragment1 fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static View.OnClickListener create(CreateFragment1 fragment, PopupWindow window) {
    return new PopupClickBinder(fragment, window);
  }

  @Override
  public void onClick(View view) {
    CreateFragment1.access$3100(fragment, window, view);
  }
}
