/*
 * Binds the signing-state activity's toolbar, buttons, images, labels, scroll view and payment
 * layout to its fields. Clicks on the pay button, the download button and the save-code label all
 * go to the single onViewClicked, which tells them apart by view ID. The constructor runs on the
 * UI thread and fails on any missing required ID. unbind clears the fields and listeners and may
 * run only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class CarrierSigningDeStateActivity_ViewBinding implements Unbinder {
  private CarrierSigningDeStateActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners even after the
   * activity fields are nulled or reassigned. tvSaveCode, for one, is repointed to the popup's
   * label when the pay popup is first built.
   */
  private View viewBtnPay;

  private View viewBtnDown;

  private View viewTvSaveCode;

  @UiThread
  public CarrierSigningDeStateActivity_ViewBinding(final CarrierSigningDeStateActivity target,
      View source) {
    this.target = target;

    View view;
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a quick
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    viewBtnDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivPreparePay = Utils.findRequiredViewAsType(source, R.id.iv_prepare_pay, "field 'ivPreparePay'", ImageView.class);
    target.tvPreparePay = Utils.findRequiredViewAsType(source, R.id.tv_prepare_pay, "field 'tvPreparePay'", TextView.class);
    target.ivQrImage = Utils.findRequiredViewAsType(source, R.id.iv_qr_image, "field 'ivQrImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tvSaveCode' and method 'onViewClicked'");
    target.tvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'tvSaveCode'", TextView.class);
    viewTvSaveCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ScrollView goes into a field named swipeRefresh. The activity registers it with LoadSir
    // as the area that swaps between the loading, error and empty screens.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.sv_carrier_state, "field 'swipeRefresh'", ScrollView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", TextView.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_de_pay, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierSigningDeStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.btnPay = null;
    target.btnDown = null;
    target.ivPreparePay = null;
    target.tvPreparePay = null;
    target.ivQrImage = null;
    target.tvSaveCode = null;
    target.swipeRefresh = null;
    target.tvCashPay = null;
    target.tvCashBalance = null;
    target.linearLayout = null;

    // Listeners are removed through the views held here rather than through target.btnPay and the
    // other fields, which were nulled just above.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnDown.setOnClickListener(null);
    viewBtnDown = null;
    viewTvSaveCode.setOnClickListener(null);
    viewTvSaveCode = null;
  }
}
