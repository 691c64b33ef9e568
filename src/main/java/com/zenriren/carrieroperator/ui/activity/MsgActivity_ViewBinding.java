/*
 * Binds a MsgActivity's toolbar and notice text view from the given root view, throwing
 * IllegalStateException if either one is missing or has a different type. unbind clears both
 * fields and can be called only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is set to null right after it is read, so a second call to unbind reaches the
    // throw.
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.tvNotice = null;
  }
}
