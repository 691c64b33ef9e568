/*
 * Binds the four views of H5Activity's layout into its fields by id, failing at bind time if any
 * id is missing or has the wrong type, and clears those fields again in unbind.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    // No listeners are attached here, so unbind only has fields to clear.
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CarrierToolbar.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.wvMealDetail = Utils.findRequiredViewAsType(source, R.id.wv_meal_detail, "field 'wvMealDetail'", WebView.class);
    target.llMealDetail = Utils.findRequiredViewAsType(source, R.id.ll_meal_detail, "field 'llMealDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // unbind works once; the target is set to null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.pbProgress = null;
    target.wvMealDetail = null;
    target.llMealDetail = null;
  }
}
