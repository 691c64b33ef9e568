/*
 * Connects the four @BindView fields of SelectIndustryTypeActivity to their views by ID when
 * constructed; each lookup must find a view of the declared type. unbind clears those fields
 * again. The binding keeps the activity until unbind, which nulls its own reference first, so a
 * second unbind throws IllegalStateException instead of clearing twice.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class SelectIndustryTypeActivity_ViewBinding implements Unbinder {
  private SelectIndustryTypeActivity target;

  @UiThread
  public SelectIndustryTypeActivity_ViewBinding(SelectIndustryTypeActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the view is missing or has another
    // type.
    target.rvLeftPop = Utils.findRequiredViewAsType(source, R.id.rv_left_pop, "field 'rvLeftPop'", RecyclerView.class);
    target.rvRightPop = Utils.findRequiredViewAsType(source, R.id.rv_right_pop, "field 'rvRightPop'", RecyclerView.class);
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIndustryTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftPop = null;
    target.rvRightPop = null;
    target.tbBKToolbar = null;
    target.llIndustry = null;
  }
}
