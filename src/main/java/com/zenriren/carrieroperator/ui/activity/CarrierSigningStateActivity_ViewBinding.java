/*
 * Connects the views of CarrierSigningStateActivity's layout to its fields and sends clicks on the
 * save-code text and the download button to onViewClicked. The constructor looks up each view by
 * id and throws as soon as one is missing or has the wrong type. unbind reverses all of this and
 * may run only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class CarrierSigningStateActivity_ViewBinding implements Unbinder {
  private CarrierSigningStateActivity target;

  /**
   * Kept so unbind can detach the click listener; clearing the activity's field alone would leave
   * the listener attached.
   */
  private View viewSaveCode;

  private View viewBtnDown;

  @UiThread
  public CarrierSigningStateActivity_ViewBinding(CarrierSigningStateActivity target, View source) {
    this.target = target;

    View view;
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    target.ivQrImage = Utils.findRequiredViewAsType(source, R.id.iv_qr_image, "field 'ivQrImage'", ImageView.class);
    target.tvSubmitMeal = Utils.findRequiredViewAsType(source, R.id.tv_submit_meal, "field 'tvSubmitMeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tvSaveCode' and method 'onViewClicked'");
    target.tvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
    viewSaveCode = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ScrollView is stored in the field named swipeRefresh, which the activity hands to
    // LoadSir.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.sv_carrier_state, "field 'swipeRefresh'", ScrollView.class);
    target.ivPreparePay = Utils.findRequiredViewAsType(source, R.id.iv_prepare_pay, "field 'ivPreparePay'", ImageView.class);
    target.tvPreparePay = Utils.findRequiredViewAsType(source, R.id.tv_prepare_pay, "field 'tvPreparePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierSigningStateActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.ivQrImage = null;
    target.tvSubmitMeal = null;
    target.tvSaveCode = null;
    target.tvCashPay = null;
    target.tvCashBalance = null;
    target.btnDown = null;
    target.swipeRefresh = null;
    target.ivPreparePay = null;
    target.tvPreparePay = null;

    // Removing the listeners drops the references they hold, through the captured target, to the
    // activity.
    viewSaveCode.setOnClickListener(null);
    viewSaveCode = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
  }
}
