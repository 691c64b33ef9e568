/*
 * Looks up the header, list, refresh and total views of a PersonalWithdrawFlowActivity in a source
 * view tree, casts each one and stores it in the activity's fields. Taps on the header layout are
 * sent to the activity's onViewClicked. The constructor fills the fields; unbind later clears them
 * and detaches the header listener. unbind may run only once per binding.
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

public class PersonalWithdrawFlowActivity_ViewBinding implements Unbinder {
  private PersonalWithdrawFlowActivity target;

  /**
   * Holds the header separately from target.rlHeader so unbind can still reach it to remove the
   * listener after the target's fields are nulled.
   */
  private View rlHeaderView;

  @UiThread
  public PersonalWithdrawFlowActivity_ViewBinding(final PersonalWithdrawFlowActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Fetched as a plain View first because the same view both fills a field and gets a listener.
    // The description text names both roles in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // dispatched.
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
    PersonalWithdrawFlowActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;
    target.tvTotalName = null;
    target.tvTotal = null;
    target.llTotal = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the header
    // view no longer keeps it reachable.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
