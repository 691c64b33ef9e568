/*
 * Binds five views from an inflated layout into CarrierFeeFragment's fields and later clears them:
 * the constructor looks each one up by id in the given root view, and unbind nulls them all once.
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

public class CarrierFeeFragment_ViewBinding implements Unbinder {
  private CarrierFeeFragment target;

  /**
   * Runs on the UI thread; each lookup throws an exception naming the field if the id is absent
   * from source or the view is not of the requested type.
   */
  @UiThread
  public CarrierFeeFragment_ViewBinding(CarrierFeeFragment target, View source) {
    this.target = target;

    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierFeeFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use; nulling the fields stops the fragment holding
    // views after its own view is gone.
    this.target = null;

    target.rvCommission = null;
    target.swipeRefresh = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;
  }
}
