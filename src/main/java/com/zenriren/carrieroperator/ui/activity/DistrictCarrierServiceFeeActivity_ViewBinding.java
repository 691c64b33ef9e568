/*
 * Binds the views of a DistrictCarrierServiceFeeActivity layout to that activity's fields and
 * routes clicks on the header row to its onViewClicked method. The constructor finds each view by
 * id in the source view, and ButterKnife's Utils throws if a view is absent or has the wrong
 * class. unbind reverses this by clearing the fields and the header listener, and it may run only
 * once per binding.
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

public class DistrictCarrierServiceFeeActivity_ViewBinding implements Unbinder {
  private DistrictCarrierServiceFeeActivity target;

  /**
   * Kept so that unbind can detach the click listener it put on the header view.
   */
  private View rlHeaderView;

  @UiThread
  public DistrictCarrierServiceFeeActivity_ViewBinding(final DistrictCarrierServiceFeeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The header is fetched as a plain View so that one reference can be cast into the field and
    // also given the listener, which is why the error description names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come before the previous one has
    // been dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictCarrierServiceFeeActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;

    // Detaching the listener stops the header view from holding the anonymous class, and through
    // it the activity.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
