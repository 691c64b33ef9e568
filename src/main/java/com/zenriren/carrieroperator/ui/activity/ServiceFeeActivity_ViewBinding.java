/*
 * Finds the toolbar, tab layout and pager of a ServiceFeeActivity by id and assigns them to its
 * fields; unbind nulls them again. No click listeners are attached, so unbind has nothing to
 * detach.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ServiceFeeActivity_ViewBinding implements Unbinder {
  private ServiceFeeActivity target;

  @UiThread
  public ServiceFeeActivity_ViewBinding(ServiceFeeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tbService = Utils.findRequiredViewAsType(source, R.id.tab_service, "field 'tbService'", XTabLayout.class);
    target.vpService = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'vpService'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFeeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.tbService = null;
    target.vpService = null;
  }
}
