/*
 * Connects ExamineSuccessActivity's view fields to the inflated layout and detaches them again.
 * The constructor finds each view under source by id and assigns it to the matching field of
 * target; seven of them also get one shared click listener and are kept in private fields. unbind
 * reverses this: it nulls the target's fields, removes those listeners and drops the kept views,
 * and it may run only once per instance.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ExamineSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here means unbind has already
   * run.
   */
  private ExamineSuccessActivity target;

  /**
   * Kept only so unbind can remove the listener later; the six fields below play the same role for
   * the other clickable views.
   */
  private View ivLogoView;

  private View ivBackgroundImageView;

  private View ivBusinessLicenceView;

  private View ivFrontCardView;

  private View tvFrontCardView;

  private View ivBackCardView;

  private View ivHandleCardView;

  /**
   * Runs on the UI thread after the layout has been inflated into source; every lookup is
   * required, so ButterKnife's Utils throws IllegalStateException, naming the field, when an id is
   * missing or the view has another type.
   */
  @UiThread
  public ExamineSuccessActivity_ViewBinding(final ExamineSuccessActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance, built from target, is shared by the seven clickable views, matching
    // the ids in the activity's @OnClick list.
    View.OnClickListener clickListener = ExamineSuccessClickListener.create(target);
    // Plain fields are found and type-checked in one call; each lookup stands alone, so their
    // order does not change the result.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    target.llOperatorType = Utils.findRequiredViewAsType(source, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    // The requested class must match the declared field type: etBusinessNum asks for EditText,
    // while etBusinessLicence and the other et fields ask for TextView, which an EditText also
    // satisfies.
    target.etBusinessNum = Utils.findRequiredViewAsType(source, R.id.et_business_num, "field 'etBusinessNum'", EditText.class);
    target.etBusinessLicence = Utils.findRequiredViewAsType(source, R.id.et_business_licence, "field 'etBusinessLicence'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.llIndustryType = Utils.findRequiredViewAsType(source, R.id.ll_industry_type, "field 'llIndustryType'", LinearLayout.class);
    target.tvSelectDistrict = Utils.findRequiredViewAsType(source, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    target.llSelectDistrict = Utils.findRequiredViewAsType(source, R.id.ll_select_district, "field 'llSelectDistrict'", LinearLayout.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", TextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", TextView.class);
    target.etBusinessOrder = Utils.findRequiredViewAsType(source, R.id.et_business_order, "field 'etBusinessOrder'", TextView.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.llBankType = Utils.findRequiredViewAsType(source, R.id.ll_bank_type, "field 'llBankType'", LinearLayout.class);
    target.tvBankProperty = Utils.findRequiredViewAsType(source, R.id.tv_bank_property, "field 'tvBankProperty'", TextView.class);
    target.llBankProperty = Utils.findRequiredViewAsType(source, R.id.ll_bank_property, "field 'llBankProperty'", LinearLayout.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", TextView.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the view untyped so its error text
    // can name both the field and the click method, then castView checks the type; the untyped
    // view gets the listener and is stored.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.iv_background_image, "field 'ivBackgroundImage' and method 'onViewClicked'");
    target.ivBackgroundImage = Utils.castView(view, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    ivBackgroundImageView = view;
    view.setOnClickListener(clickListener);
    // textView3 lies between clickable views in this sequence but is only assigned, with no
    // listener.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    ivBusinessLicenceView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.iv_front_card, "field 'ivFrontCard' and method 'onViewClicked'");
    target.ivFrontCard = Utils.castView(view, R.id.iv_front_card, "field 'ivFrontCard'", ImageView.class);
    ivFrontCardView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.tv_front_card, "field 'tvFrontCard' and method 'onViewClicked'");
    target.tvFrontCard = Utils.castView(view, R.id.tv_front_card, "field 'tvFrontCard'", TextView.class);
    tvFrontCardView = view;
    view.setOnClickListener(clickListener);
    view = Utils.findRequiredView(source, R.id.iv_back_card, "field 'ivBackCard' and method 'onViewClicked'");
    target.ivBackCard = Utils.castView(view, R.id.iv_back_card, "field 'ivBackCard'", ImageView.class);
    ivBackCardView = view;
    view.setOnClickListener(clickListener);
    // tvBackCard and tvHandleCard are absent from the click list, unlike tvFrontCard, so they are
    // bound without a listener.
    target.tvBackCard = Utils.findRequiredViewAsType(source, R.id.tv_back_card, "field 'tvBackCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_handle_card, "field 'ivHandleCard' and method 'onViewClicked'");
    target.ivHandleCard = Utils.castView(view, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
    ivHandleCardView = view;
    view.setOnClickListener(clickListener);
    target.tvHandleCard = Utils.findRequiredViewAsType(source, R.id.tv_handle_card, "field 'tvHandleCard'", TextView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.llBusinessDetail = Utils.findRequiredViewAsType(source, R.id.ll_business_detail, "field 'llBusinessDetail'", LinearLayout.class);
    target.tvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.tv_business_licence, "field 'tvBusinessLicence'", TextView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", TextView.class);
    target.tvLicenceName = Utils.findRequiredViewAsType(source, R.id.tv_licence_name, "field 'tvLicenceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineSuccessActivity target = this.target;
    // Reading target and then nulling it makes a second call throw rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every view field of the activity is null, so code that runs later, such as a late
    // reply callback, must not touch them.
    target.tbBKToolbar = null;
    target.tvOperatorType = null;
    target.llOperatorType = null;
    target.etBusinessNum = null;
    target.etBusinessLicence = null;
    target.tvBusinessName = null;
    target.tvIndustryType = null;
    target.llIndustryType = null;
    target.tvSelectDistrict = null;
    target.llSelectDistrict = null;
    target.etDetailAddress = null;
    target.etRegisterPhone = null;
    target.etBusinessOrder = null;
    target.etIdentifyCode = null;
    target.tvBankType = null;
    target.llBankType = null;
    target.tvBankProperty = null;
    target.llBankProperty = null;
    target.etOpenBank = null;
    target.textView2 = null;
    target.etOpenName = null;
    target.etOpenAccount = null;
    target.etDiscount = null;
    target.ivLogo = null;
    target.ivBackgroundImage = null;
    target.textView3 = null;
    target.ivBusinessLicence = null;
    target.ivFrontCard = null;
    target.tvFrontCard = null;
    target.ivBackCard = null;
    target.tvBackCard = null;
    target.ivHandleCard = null;
    target.tvHandleCard = null;
    target.rvContract = null;
    target.llBusinessDetail = null;
    target.tvBusinessLicence = null;
    target.rvBanner = null;
    target.etBalance = null;
    target.tvLicenceName = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above; the private fields, not target.ivLogo and the like, must be used here.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivBackgroundImageView.setOnClickListener(null);
    ivBackgroundImageView = null;
    ivBusinessLicenceView.setOnClickListener(null);
    ivBusinessLicenceView = null;
    ivFrontCardView.setOnClickListener(null);
    ivFrontCardView = null;
    tvFrontCardView.setOnClickListener(null);
    tvFrontCardView = null;
    ivBackCardView.setOnClickListener(null);
    ivBackCardView = null;
    ivHandleCardView.setOnClickListener(null);
    ivHandleCardView = null;
  }
}
