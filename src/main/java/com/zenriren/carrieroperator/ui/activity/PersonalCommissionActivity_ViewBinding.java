/*
 * Connects PersonalCommissionActivity's annotated view fields to its layout for Butter Knife and
 * routes header clicks to onViewClicked. unbind clears the fields and removes that click listener.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class PersonalCommissionActivity_ViewBinding implements Unbinder {
  private PersonalCommissionActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View headerView;

  @UiThread
  public PersonalCommissionActivity_ViewBinding(final PersonalCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // rl_header is looked up once as a plain View for the listener, then cast for the field. The
    // description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    headerView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so one tap
    // opens the filter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCommissionActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;
    target.tvTotal = null;
    target.tvTotalName = null;
    target.llTotal = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
