/*
 * Finds the withdrawal screen's views in the source view, stores them in WithdrawActivity's fields
 * and attaches debounced click handlers to the update button and the bank-type row, both calling
 * onViewClicked. The constructor does all of this on the UI thread; unbind later reverses it,
 * clearing fields and listeners, and may run only once per binding.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WithdrawActivity target;

  /**
   * Kept so unbind can detach the listener even though target.btnUpdate is nulled before that
   * step.
   */
  private View btnUpdateView;

  /**
   * The bank-type row has no activity field, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View selectBankTypeView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another type, so a mismatched layout fails here.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.etBankcardType = Utils.findRequiredViewAsType(source, R.id.et_bankcard_type, "field 'etBankcardType'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.etAccountBank = Utils.findRequiredViewAsType(source, R.id.et_account_bank, "field 'etAccountBank'", EditText.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    // The button needs both a typed field and a listener, so it is found once as a plain View,
    // then cast and wired.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener ignores taps until a re-enable posted to the view runs, so a rapid
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // Only a listener is bound here; the row is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.ll_select_bankType, "method 'onViewClicked'");
    selectBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.etBankcardType = null;
    target.etAccountName = null;
    target.etAccountNumber = null;
    target.etAccountBank = null;
    target.etWithdrawMoney = null;
    target.btnUpdate = null;
    target.llWithdraw = null;
    target.scrollView = null;
    target.ivNext = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    selectBankTypeView.setOnClickListener(null);
    selectBankTypeView = null;
  }
}
