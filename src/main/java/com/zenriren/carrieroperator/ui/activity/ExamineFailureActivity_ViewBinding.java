/*
 * Looks up the toolbar, failure-reason text and failure layout of an ExamineFailureActivity and
 * stores them in its fields. No click listeners are attached, so unbind only nulls the fields,
 * once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ExamineFailureActivity_ViewBinding implements Unbinder {
  private ExamineFailureActivity target;

  @UiThread
  public ExamineFailureActivity_ViewBinding(ExamineFailureActivity target, 
                                            View source) {
    this.target = target;

    // Butter Knife throws if an id is missing or a view has another type, naming the field in the
    // message.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineFailureActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.tvFailReason = null;
    target.llFail = null;
  }
}
