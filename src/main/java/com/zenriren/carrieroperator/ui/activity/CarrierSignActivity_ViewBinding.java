/*
 * Connects CarrierSignActivity's widget fields to the views of an inflated layout and sends clicks
 * on twelve of those views to the activity's single onViewClicked method. The constructor looks up
 * each id under source, casts the view to the field's type and stores it on the target. For each
 * clickable view it also keeps the view in a field of this class, so that unbind can later detach
 * its listener. unbind undoes this by clearing the target's fields and every stored listener, and
 * it can run only once.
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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object calls unbind when the activity's
 * views go away; until then the object keeps a reference to the activity.
 */
public class CarrierSignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; finding it null is how a second unbind
   * call is detected.
   */
  private CarrierSignActivity target;
  /**
   * These twelve fields keep each view that was given a click listener in the constructor. They
   * exist so unbind can call setOnClickListener(null) on the same views after the target's
   * matching fields have already been nulled.
   */
  private View viewOperatorType;
  private View viewSelectDistrict;
  private View viewBankType;
  private View viewConfirm;
  private View viewSelectStreet;
  private View viewBusinessLicence;
  private View viewIdentifyCard;
  private View viewOpenIdentifyCard;
  private View viewFrontCard;
  private View viewBackCard;
  private View viewHandleCard;
  private View viewOnlineCheck;

  /**
   * Must run on the main thread, as the UI thread annotation marks. Every lookup is required: a
   * missing id, or a view of the wrong class, makes ButterKnife's Utils throw
   * IllegalStateException, and quoted text such as "field 'tbBKToolbar'" is what that message
   * names. Binding stops at the first failure, so fields after it stay unset.
   */
  @UiThread
  public CarrierSignActivity_ViewBinding(final CarrierSignActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the raw view through the lookup,
    // the cast, the copy into this class's field and the listener setup.
    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    // Clickable views are looked up uncast first, so the same View can be both stored for unbind
    // and given a listener. The description names both the field and the method because a missing
    // view breaks both of them.
    view = Utils.findRequiredView(source, R.id.ll_operator_type, "field 'llOperatorType' and method 'onViewClicked'");
    target.llOperatorType = Utils.castView(view, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    viewOperatorType = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view on to onViewClicked. All twelve listeners call that same method, so it has to branch on
    // v.getId() to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectDistrict = Utils.findRequiredViewAsType(source, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_district, "field 'llSelectDistrict' and method 'onViewClicked'");
    target.llSelectDistrict = Utils.castView(view, R.id.ll_select_district, "field 'llSelectDistrict'", LinearLayout.class);
    viewSelectDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etCarrierName = Utils.findRequiredViewAsType(source, R.id.et_carrier_name, "field 'etCarrierName'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    target.tvSelectStreet = Utils.findRequiredViewAsType(source, R.id.tv_select_street, "field 'tvSelectStreet'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_type, "field 'llBankType' and method 'onViewClicked'");
    target.llBankType = Utils.castView(view, R.id.ll_bank_type, "field 'llBankType'", LinearLayout.class);
    viewBankType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
    // The confirm button goes through the same onViewClicked as the rows and images; only the
    // view's id separates a submit click from the others.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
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
    viewSelectStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons are bound without a listener, so checking one never reaches onViewClicked;
    // their state is only read or set through the fields.
    target.rbDe = Utils.findRequiredViewAsType(source, R.id.rb_de, "field 'rbDe'", RadioButton.class);
    target.rbWan = Utils.findRequiredViewAsType(source, R.id.rb_wan, "field 'rbWan'", RadioButton.class);
    target.llOpenBankPrivate = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_private, "field 'llOpenBankPrivate'", LinearLayout.class);
    // The image views from here on are clickable too, and a tap passes the ImageView itself as v.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    viewBusinessLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_card, "field 'ivIdentifyCard' and method 'onViewClicked'");
    target.ivIdentifyCard = Utils.castView(view, R.id.iv_identify_card, "field 'ivIdentifyCard'", ImageView.class);
    viewIdentifyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpenCardNumber = Utils.findRequiredViewAsType(source, R.id.et_open_card_number, "field 'etOpenCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard' and method 'onViewClicked'");
    target.ivOpenIdentifyCard = Utils.castView(view, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard'", ImageView.class);
    viewOpenIdentifyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOpenCert = Utils.findRequiredViewAsType(source, R.id.ll_open_cert, "field 'llOpenCert'", LinearLayout.class);
    // viewOpenCert here and viewDuiChong below are bound as plain View with no cast, so any widget
    // class under those ids is accepted.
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
    viewFrontCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_card, "field 'ivBackCard' and method 'onViewClicked'");
    target.ivBackCard = Utils.castView(view, R.id.iv_back_card, "field 'ivBackCard'", ImageView.class);
    viewBackCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_handle_card, "field 'ivHandleCard' and method 'onViewClicked'");
    target.ivHandleCard = Utils.castView(view, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
    viewHandleCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.viewDuiChong = Utils.findRequiredView(source, R.id.view_duichong, "field 'viewDuiChong'");
    // The radio group gets no listener here; its checked state is left for the activity to read.
    target.rgDuichong = Utils.findRequiredViewAsType(source, R.id.rg_duichong, "field 'rgDuichong'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierSignActivity target = this.target;
    // A second call throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so this object stops referring to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling the target's fields drops its references to the view tree. After this point the
    // activity must not use any of these fields.
    target.tbBKToolbar = null;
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

    // Each listener captured the target, so removing it from its view stops the view tree from
    // keeping the activity reachable. Each setOnClickListener(null) has to come before its field
    // is nulled; the order of the pairs does not matter.
    viewOperatorType.setOnClickListener(null);
    viewOperatorType = null;
    viewSelectDistrict.setOnClickListener(null);
    viewSelectDistrict = null;
    viewBankType.setOnClickListener(null);
    viewBankType = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSelectStreet.setOnClickListener(null);
    viewSelectStreet = null;
    viewBusinessLicence.setOnClickListener(null);
    viewBusinessLicence = null;
    viewIdentifyCard.setOnClickListener(null);
    viewIdentifyCard = null;
    viewOpenIdentifyCard.setOnClickListener(null);
    viewOpenIdentifyCard = null;
    viewFrontCard.setOnClickListener(null);
    viewFrontCard = null;
    viewBackCard.setOnClickListener(null);
    viewBackCard = null;
    viewHandleCard.setOnClickListener(null);
    viewHandleCard = null;
    viewOnlineCheck.setOnClickListener(null);
    viewOnlineCheck = null;
  }
}
