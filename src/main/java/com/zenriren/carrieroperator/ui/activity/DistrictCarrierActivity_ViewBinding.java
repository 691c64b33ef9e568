/*
 * Binds seven views of a DistrictCarrierActivity from a source view hierarchy into its fields, and
 * routes header clicks to the activity's no-argument onViewClicked through a debouncing listener.
 * The constructor does every lookup at once. unbind reverses this by nulling each field and
 * detaching the listener, and it can succeed only once per binding.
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

public class DistrictCarrierActivity_ViewBinding implements Unbinder {
  private DistrictCarrierActivity target;

  /**
   * Held only so unbind can remove the click listener that the constructor attached.
   */
  private View rlHeaderView;

  @UiThread
  public DistrictCarrierActivity_ViewBinding(final DistrictCarrierActivity target, View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The header is fetched as a plain View first, so one reference can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens at most one screen from
    // onViewClicked.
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
    DistrictCarrierActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;

    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
