/*
 * Binds five views of a PersonalFeeFragment layout into its fields with no click handling, and
 * unbind sets them back to null. The constructor takes source as the inflated root, and unbind may
 * run only once per binding.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class PersonalFeeFragment_ViewBinding implements Unbinder {
  private PersonalFeeFragment target;

  @UiThread
  public PersonalFeeFragment_ViewBinding(PersonalFeeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has another type, so all five ids must exist in the layout.
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFeeFragment target = this.target;
    // target doubles as the bound marker, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
  }
}
