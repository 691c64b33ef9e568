/*
 * Connects the fields of UpdatePwdActivity to views in its layout and sends taps on the update
 * button to onViewClicked. unbind reverses every assignment and removes the listener. Any required
 * view that is missing or of the wrong type makes the lookup fail while binding.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so unbind can clear the listener that the constructor set.
   */
  private View updateView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target, View view) {
    this.target = target;

    target.cToolbar = Utils.findRequiredViewAsType(view, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(view, R.id.et_old_pwd, "field 'etOldPwd'", AutoCompleteTextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(view, R.id.et_new_pwd, "field 'etNewPwd'", AutoCompleteTextView.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'", AutoCompleteTextView.class);
    // One lookup serves both the button field and the click listener.
    view = Utils.findRequiredView(view, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    updateView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so one burst of taps
    // submits once.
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
    UpdatePwdActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnUpdate = null;

    updateView.setOnClickListener(null);
    updateView = null;
  }
}
