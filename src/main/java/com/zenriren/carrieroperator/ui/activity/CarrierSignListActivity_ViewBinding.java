/*
 * Binds the list activity's toolbar, recycler view, swipe-refresh layout and header to its fields,
 * and forwards header taps to the activity's onViewClicked. The constructor runs on the UI thread
 * after the layout is inflated. Every lookup is required, so a missing ID fails at binding time.
 * unbind clears the fields and the header listener, and may be called only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class CarrierSignListActivity_ViewBinding implements Unbinder {
  private CarrierSignListActivity target;

  /**
   * The header view is kept here as well so unbind can still detach its click listener after the
   * activity's field has been nulled.
   */
  private View viewRlHeader;

  @UiThread
  public CarrierSignListActivity_ViewBinding(final CarrierSignListActivity target, View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    viewRlHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierSignListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;

    viewRlHeader.setOnClickListener(null);
    viewRlHeader = null;
  }
}
