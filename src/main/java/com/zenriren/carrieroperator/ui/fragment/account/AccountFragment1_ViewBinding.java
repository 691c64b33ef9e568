/*
 * Binds 45 views of an AccountFragment1 layout into its fields and routes clicks on 12 of them to
 * the single method onViewClicked. The constructor looks up each view by id and fails fast when
 * one is missing or has the wrong type. It wraps each clickable view in a debounced listener and
 * also keeps those 12 views in this object's own fields. unbind undoes this in a fixed order: it
 * drops the target, sets every target field to null, then detaches each listener through the kept
 * references. A second call to unbind throws.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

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

public class AccountFragment1_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-unbound marker checked at the start of
   * unbind.
   */
  private AccountFragment1 target;

  /**
   * Kept copies of the 12 clickable views, held here because unbind sets the target's own fields
   * to null before it removes their listeners.
   */
  private View operatorTypeView;
  private View districtView;
  private View bankTypeView;
  private View confirmView;
  private View streetView;
  private View licenceView;
  private View identifyCardView;
  private View openIdentifyCardView;
  private View frontCardView;
  private View backCardView;
  private View handleCardView;
  private View onlineCheckView;

  /**
   * Must run on the UI thread, with source as the inflated root. A missing id or a wrong type
   * throws IllegalStateException naming the field, which leaves any fields bound before the
   * failure already set.
   */
  @UiThread
  public AccountFragment1_ViewBinding(final AccountFragment1 target, View source) {
    this.target = target;

    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    // One scratch variable is reused for every clickable view, so its value is meaningful only
    // between a lookup and the matching field assignment.
    View view;
    // Clickable views are found as a plain View first, so the same reference can be cast into the
    // field and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_operator_type, "field 'llOperatorType' and method 'onViewClicked'");
    // castView checks the type of the view already found and throws IllegalStateException naming
    // the field when it is not a LinearLayout.
    target.llOperatorType = Utils.castView(view, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    operatorTypeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a posted task, so a second tap on any debounced view before that task runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 12 listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvSelectDistrict = Utils.findRequiredViewAsType(source, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_district, "field 'llSelectDistrict' and method 'onViewClicked'");
    target.llSelectDistrict = Utils.castView(view, R.id.ll_select_district, "field 'llSelectDistrict'", LinearLayout.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views and input fields are looked up and cast in one step, and they get no
    // listener and no kept reference.
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etCarrierName = Utils.findRequiredViewAsType(source, R.id.et_carrier_name, "field 'etCarrierName'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    target.tvSelectStreet = Utils.findRequiredViewAsType(source, R.id.tv_select_street, "field 'tvSelectStreet'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_type, "field 'llBankType' and method 'onViewClicked'");
    target.llBankType = Utils.castView(view, R.id.ll_bank_type, "field 'llBankType'", LinearLayout.class);
    bankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
    // The confirm button is bound like the row containers, with the same handler and the same
    // shared debounce as every other clickable view.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOperatorType = Utils.findRequiredViewAsType(source, R.id.iv_operator_type, "field 'ivOperatorType'", ImageView.class);
    target.llBankProperty = Utils.findRequiredViewAsType(source, R.id.ll_bank_property, "field 'llBankProperty'", LinearLayout.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_street, "field 'llSelectStreet' and method 'onViewClicked'");
    target.llSelectStreet = Utils.castView(view, R.id.ll_select_street, "field 'llSelectStreet'", LinearLayout.class);
    streetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbDe = Utils.findRequiredViewAsType(source, R.id.rb_de, "field 'rbDe'", RadioButton.class);
    target.rbWan = Utils.findRequiredViewAsType(source, R.id.rb_wan, "field 'rbWan'", RadioButton.class);
    target.llOpenBankPrivate = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_private, "field 'llOpenBankPrivate'", LinearLayout.class);
    // The licence and card images are clickable too and go to the same onViewClicked as the rows.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    licenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_card, "field 'ivIdentifyCard' and method 'onViewClicked'");
    target.ivIdentifyCard = Utils.castView(view, R.id.iv_identify_card, "field 'ivIdentifyCard'", ImageView.class);
    identifyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpenCardNumber = Utils.findRequiredViewAsType(source, R.id.et_open_card_number, "field 'etOpenCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard' and method 'onViewClicked'");
    target.ivOpenIdentifyCard = Utils.castView(view, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard'", ImageView.class);
    openIdentifyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOpenCert = Utils.findRequiredViewAsType(source, R.id.ll_open_cert, "field 'llOpenCert'", LinearLayout.class);
    // viewOpenCert is bound with findRequiredView and no cast, so its field holds a plain View; it
    // is still required and throws if it is missing.
    target.viewOpenCert = Utils.findRequiredView(source, R.id.view_open_cert, "field 'viewOpenCert'");
    target.llOpenName = Utils.findRequiredViewAsType(source, R.id.ll_open_name, "field 'llOpenName'", LinearLayout.class);
    target.etLordPhone = Utils.findRequiredViewAsType(source, R.id.et_lord_phone, "field 'etLordPhone'", EditText.class);
    target.tvLegalBusiness = Utils.findRequiredViewAsType(source, R.id.tv_legal_business, "field 'tvLegalBusiness'", TextView.class);
    target.tvBusinessVip = Utils.findRequiredViewAsType(source, R.id.tv_business_vip, "field 'tvBusinessVip'", TextView.class);
    target.tvCarrierReward = Utils.findRequiredViewAsType(source, R.id.tv_carrier_reward, "field 'tvCarrierReward'", TextView.class);
    target.rbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rbPay'", RadioButton.class);
    target.rbNoPay = Utils.findRequiredViewAsType(source, R.id.rb_no_pay, "field 'rbNoPay'", RadioButton.class);
    target.rbHaveNo = Utils.findRequiredViewAsType(source, R.id.rb_have_no, "field 'rbHaveNo'", RadioButton.class);
    target.rbSpecialAllowance = Utils.findRequiredViewAsType(source, R.id.rb_special_allowance, "field 'rbSpecialAllowance'", RadioButton.class);
    target.rbCoinCertificate = Utils.findRequiredViewAsType(source, R.id.rb_coin_certificate, "field 'rbCoinCertificate'", RadioButton.class);
    target.llHedgingPayment = Utils.findRequiredViewAsType(source, R.id.ll_hedging_payment, "field 'llHedgingPayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_front_card, "field 'ivFrontCard' and method 'onViewClicked'");
    target.ivFrontCard = Utils.castView(view, R.id.iv_front_card, "field 'ivFrontCard'", ImageView.class);
    frontCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_card, "field 'ivBackCard' and method 'onViewClicked'");
    target.ivBackCard = Utils.castView(view, R.id.iv_back_card, "field 'ivBackCard'", ImageView.class);
    backCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handle_card, "field 'ivHandleCard' and method 'onViewClicked'");
    target.ivHandleCard = Utils.castView(view, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
    handleCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivOnlineCheck is the last clickable view, and its reference becomes onlineCheckView, the
    // final pair cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_online_check, "field 'ivOnlineCheck' and method 'onViewClicked'");
    target.ivOnlineCheck = Utils.castView(view, R.id.iv_online_check, "field 'ivOnlineCheck'", ImageView.class);
    onlineCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLegalState = Utils.findRequiredViewAsType(source, R.id.iv_legal_state, "field 'ivLegalState'", ImageView.class);
    target.viewDuiChong = Utils.findRequiredView(source, R.id.view_duichong, "field 'viewDuiChong'");
    // The last lookups attach no listener, so rgDuichong's selection changes are not wired here;
    // only its reference is stored.
    target.rgDuichong = Utils.findRequiredViewAsType(source, R.id.rg_duichong, "field 'rgDuichong'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment1 target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding counts as unbound even if a later
    // step throws.
    this.target = null;

    // Setting all 45 fields to null releases the target's references to the view tree, so the
    // target must not use these fields after unbind.
    target.tvOperatorType = null;
    target.llOperatorType = null;
    target.tvSelectDistrict = null;
    target.llSelectDistrict = null;
    target.etRegisterPhone = null;
    target.etCarrierName = null;
    target.etIdentifyCode = null;
    target.tvSelectStreet = null;
    target.tvBankType = null;
    target.llBankType = null;
    target.etOpenBank = null;
    target.etOpenName = null;
    target.etOpenAccount = null;
    target.btnConfirm = null;
    target.ivOperatorType = null;
    target.llBankProperty = null;
    target.llCreate = null;
    target.llSelectStreet = null;
    target.rbDe = null;
    target.rbWan = null;
    target.llOpenBankPrivate = null;
    target.ivBusinessLicence = null;
    target.ivIdentifyCard = null;
    target.etOpenCardNumber = null;
    target.ivOpenIdentifyCard = null;
    target.llOpenCert = null;
    target.viewOpenCert = null;
    target.llOpenName = null;
    target.etLordPhone = null;
    target.tvLegalBusiness = null;
    target.tvBusinessVip = null;
    target.tvCarrierReward = null;
    target.rbPay = null;
    target.rbNoPay = null;
    target.rbHaveNo = null;
    target.rbSpecialAllowance = null;
    target.rbCoinCertificate = null;
    target.llHedgingPayment = null;
    target.ivFrontCard = null;
    target.ivBackCard = null;
    target.ivHandleCard = null;
    target.ivOnlineCheck = null;
    target.ivLegalState = null;
    target.viewDuiChong = null;
    target.rgDuichong = null;

    // Listeners are removed through the kept references because the target fields above are
    // already null; each view loses its listener, and then its reference is dropped.
    operatorTypeView.setOnClickListener(null);
    operatorTypeView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    bankTypeView.setOnClickListener(null);
    bankTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    streetView.setOnClickListener(null);
    streetView = null;
    licenceView.setOnClickListener(null);
    licenceView = null;
    identifyCardView.setOnClickListener(null);
    identifyCardView = null;
    openIdentifyCardView.setOnClickListener(null);
    openIdentifyCardView = null;
    frontCardView.setOnClickListener(null);
    frontCardView = null;
    backCardView.setOnClickListener(null);
    backCardView = null;
    handleCardView.setOnClickListener(null);
    handleCardView = null;
    // The 12 removals mirror the 12 setOnClickListener calls in the constructor, so any clickable
    // view added there also needs a kept field above and a removal pair here.
    onlineCheckView.setOnClickListener(null);
    onlineCheckView = null;
  }
}
