/*
 * Binds the toolbar, list, refresh layout and header of a DistrictVipActivity from a view
 * hierarchy, and routes debounced header clicks to its no-argument onViewClicked. unbind undoes
 * all of it, and it works only once.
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

public class DistrictVipActivity_ViewBinding implements Unbinder {
  private DistrictVipActivity target;

  /**
   * Kept so unbind can detach the header's click listener.
   */
  private View rlHeaderView;

  @UiThread
  public DistrictVipActivity_ViewBinding(final DistrictVipActivity target, 
                                         View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Looked up as a View once, then both cast into rlHeader and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictVipActivity target = this.target;
    // A second call throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rvCommission = null;
    target.swipeRefresh = null;
    target.rlHeader = null;

    // Removes the listener so the header no longer calls into the unbound activity.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
