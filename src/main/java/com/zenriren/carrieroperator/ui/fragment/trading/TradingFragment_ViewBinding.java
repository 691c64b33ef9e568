/*
 * Assigns the five bound view fields of a TradingFragment from a view tree and clears them again.
 * The constructor looks each view up by id in source through ButterKnife's Utils, which fails when
 * a view is missing or of another type. unbind drops the held fragment before nulling its fields,
 * so each binding can unbind once.
 */
package com.zenriren.carrieroperator.ui.fragment.trading;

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
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class TradingFragment_ViewBinding implements Unbinder {
  private TradingFragment target;

  @UiThread
  public TradingFragment_ViewBinding(TradingFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.rvTrading = Utils.findRequiredViewAsType(source, R.id.rv_trading, "field 'rvTrading'", HeadBottomRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tbOnlineType = Utils.findRequiredViewAsType(source, R.id.tb_online_type, "field 'tbOnlineType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrading = null;
    target.swipeRefresh = null;
    target.tvTotal = null;
    target.llTotal = null;
    target.tbOnlineType = null;
  }
}
