/*
 * Binds MainFragment's toolbar, tab container, bottom bar and two views from its inflated layout,
 * and clears them again; MainFragment keeps the returned Unbinder and calls unbind from
 * onDestroyView.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.BottomBar;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Runs on the UI thread; each lookup throws an exception naming the field if the id is missing
   * from source or has the wrong view type.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.flTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'flTabContainer'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.ivCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Clearing target first makes unbind single-use, so a repeated call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.flTabContainer = null;
    target.bottomBar = null;
    target.llHome = null;
    target.ivCreate = null;
  }
}
