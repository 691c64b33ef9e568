/*
 * Binds the views of the PersonalServiceFeeActivity layout to that activity's fields, such as the
 * toolbar, list, refresh layout and total bar, and routes header clicks to onViewClicked. The
 * constructor finds each view by id in the source view, and ButterKnife's Utils throws if one is
 * missing or has another class. unbind nulls those fields and removes the header listener, and a
 * second call throws.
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

public class PersonalServiceFeeActivity_ViewBinding implements Unbinder {
  private PersonalServiceFeeActivity target;

  /**
   * Kept only so that unbind can take off the listener set on the header.
   */
  private View rlHeaderView;

  @UiThread
  public PersonalServiceFeeActivity_ViewBinding(final PersonalServiceFeeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the rlHeader field and the click listener, so the error text names
    // both uses if rl_header is absent.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap opens the filter screen once.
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
    PersonalServiceFeeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;

    // Detaching the listener releases the header view's hold on the anonymous class, which refers
    // to the activity.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
