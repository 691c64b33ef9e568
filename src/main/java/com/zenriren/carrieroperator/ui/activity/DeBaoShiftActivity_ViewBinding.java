/*
 * Binds views from the activity's inflated layout to fields of DeBaoShiftActivity and routes taps
 * on the next button to the activity's onViewClicked. Each required view is looked up by id under
 * the given root view and cast to its field's type. unbind reverses the binding by nulling those
 * fields and detaching the click listener, and it may run only once per instance.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class DeBaoShiftActivity_ViewBinding implements Unbinder {
  private DeBaoShiftActivity target;

  /**
   * Held separately so unbind can still reach the button and remove its listener after
   * target.btnNext has been nulled.
   */
  private View btnNextView;

  @UiThread
  public DeBaoShiftActivity_ViewBinding(final DeBaoShiftActivity target, View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvCanShift = Utils.findRequiredViewAsType(source, R.id.tv_can_shift, "field 'tvCanShift'", TextView.class);
    target.tvServiceTotal = Utils.findRequiredViewAsType(source, R.id.tv_service_total, "field 'tvServiceTotal'", TextView.class);
    target.tvCannotShift = Utils.findRequiredViewAsType(source, R.id.tv_cannot_shift, "field 'tvCannotShift'", TextView.class);
    target.etShiftAccount = Utils.findRequiredViewAsType(source, R.id.et_shift_account, "field 'etShiftAccount'", EditText.class);
    target.etShiftMoney = Utils.findRequiredViewAsType(source, R.id.et_shift_money, "field 'etShiftMoney'", EditText.class);
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // click listener; the description string names both uses for the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses repeated taps fired in quick succession, so
    // onViewClicked is not triggered twice by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.llServiceFee = Utils.findRequiredViewAsType(source, R.id.ll_service_fee, "field 'llServiceFee'", LinearLayout.class);
    target.tbShiftType = Utils.findRequiredViewAsType(source, R.id.tb_shift_type, "field 'tbShiftType'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeBaoShiftActivity target = this.target;
    // this.target is cleared right after this check, so any second call to unbind lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.tvCanShift = null;
    target.tvServiceTotal = null;
    target.tvCannotShift = null;
    target.etShiftAccount = null;
    target.etShiftMoney = null;
    target.btnNext = null;
    target.llWithdraw = null;
    target.llServiceFee = null;
    target.tbShiftType = null;

    // Dropping the listener releases the anonymous class's reference to target, letting the
    // activity be freed once unbound.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
