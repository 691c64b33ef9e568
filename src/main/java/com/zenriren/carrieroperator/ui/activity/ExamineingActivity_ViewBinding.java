/*
 * Binds ExamineingActivity's single toolbar field to the layout and clears it again on unbind.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ExamineingActivity_ViewBinding implements Unbinder {
  private ExamineingActivity target;

  /**
   * Throws IllegalStateException when source has no tbBKToolbar view or that view is not a
   * CarrierToolbar.
   */
  @UiThread
  public ExamineingActivity_ViewBinding(ExamineingActivity target, View source) {
    this.target = target;

    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineingActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
  }
}
