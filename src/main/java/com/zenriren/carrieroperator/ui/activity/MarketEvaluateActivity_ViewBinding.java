/*
 * Connects MarketEvaluateActivity's view fields to views found by id under the given root and
 * clears them again on unbind. The constructor has to run before the activity touches any bound
 * field, and unbind may be called only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class MarketEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MarketEvaluateActivity target;

  @UiThread
  public MarketEvaluateActivity_ViewBinding(MarketEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so a mismatched layout fails at bind time rather than on first use.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tbShiftFlow = Utils.findRequiredViewAsType(source, R.id.tb_shift_flow, "field 'tbShiftFlow'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketEvaluateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so any use of these fields after unbind sees
    // null.
    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tbShiftFlow = null;
  }
}
