/*
 * Binds the views of CarrierUpgradeActivity's layout to its fields and sends clicks on the confirm
 * button, the online-check image and the operator-type row to the activity's onViewClicked. Each
 * lookup by id throws if the view is absent or cannot be cast, so the layout must contain every
 * bound id with a compatible type. The three clickable views are also kept in this class. unbind
 * nulls every activity field, detaches the three listeners, and throws if the bindings were
 * already cleared.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class CarrierUpgradeActivity_ViewBinding implements Unbinder {
  private CarrierUpgradeActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewBtnConfirm;

  private View viewOnlineCheck;

  private View viewOperatorType;

  @UiThread
  public CarrierUpgradeActivity_ViewBinding(CarrierUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    // The phone, name and code inputs are bound as TextView, and the layout id et_carrier_name
    // fills the field tvCarrierName.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", TextView.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.et_carrier_name, "field 'tvCarrierName'", TextView.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Debounced like the other two clickable views: a second tap before the listener re-enables is
    // ignored. All three views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLordPhone = Utils.findRequiredViewAsType(source, R.id.et_lord_phone, "field 'etLordPhone'", TextView.class);
    target.rbHaveNo = Utils.findRequiredViewAsType(source, R.id.rb_have_no, "field 'rbHaveNo'", RadioButton.class);
    target.rbSpecialAllowance = Utils.findRequiredViewAsType(source, R.id.rb_special_allowance, "field 'rbSpecialAllowance'", RadioButton.class);
    target.rbCoinCertificate = Utils.findRequiredViewAsType(source, R.id.rb_coin_certificate, "field 'rbCoinCertificate'", RadioButton.class);
    target.llHedgingPayment = Utils.findRequiredViewAsType(source, R.id.ll_hedging_payment, "field 'llHedgingPayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_online_check, "field 'ivOnlineCheck' and method 'onViewClicked'");
    target.ivOnlineCheck = Utils.castView(view, R.id.iv_online_check, "field 'ivOnlineCheck'", ImageView.class);
    viewOnlineCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLegalState = Utils.findRequiredViewAsType(source, R.id.iv_legal_state, "field 'ivLegalState'", ImageView.class);
    // viewDuiChong and viewPay are bound as plain View without a cast, so any view type in the
    // layout is accepted for them.
    target.viewDuiChong = Utils.findRequiredView(source, R.id.view_duichong, "field 'viewDuiChong'");
    target.rgDuichong = Utils.findRequiredViewAsType(source, R.id.rg_duichong, "field 'rgDuichong'", RadioGroup.class);
    target.etSuperAddition = Utils.findRequiredViewAsType(source, R.id.et_super_addition, "field 'etSuperAddition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_operator_type, "field 'llOperatorType' and method 'onViewClicked'");
    target.llOperatorType = Utils.castView(view, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    viewOperatorType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierUpgradeActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.tvOperatorType = null;
    target.etRegisterPhone = null;
    target.tvCarrierName = null;
    target.etIdentifyCode = null;
    target.btnConfirm = null;
    target.etLordPhone = null;
    target.rbHaveNo = null;
    target.rbSpecialAllowance = null;
    target.rbCoinCertificate = null;
    target.llHedgingPayment = null;
    target.ivOnlineCheck = null;
    target.ivLegalState = null;
    target.viewDuiChong = null;
    target.rgDuichong = null;
    target.etSuperAddition = null;
    target.llOperatorType = null;
    target.viewPay = null;

    // Detaching the listeners releases the activity reference that each anonymous listener holds
    // through the captured target.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewOnlineCheck.setOnClickListener(null);
    viewOnlineCheck = null;
    viewOperatorType.setOnClickListener(null);
    viewOperatorType = null;
  }
}
