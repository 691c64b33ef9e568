/*
 * Connects CreateFragment's view fields to the views of an inflated layout and sends taps on
 * thirteen of those views to the fragment's onViewClicked. The constructor looks up each required
 * id, casts it to the field's type, and for clickable views keeps the view in a private field and
 * attaches a listener. unbind reverses this: it nulls the fragment's fields, then detaches every
 * listener through the saved views. It may run only once per binding; a second call throws.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;

public class CreateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private CreateFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment. unbind nulls the fragment's
   * fields before removing the listeners, and ll_select_street has no fragment field at all, so
   * these fields are the only way back to the views.
   */
  private View operatorTypeView;

  private View industryTypeView;

  private View districtView;

  private View bankTypeView;

  private View confirmView;

  private View bankPropertyView;

  private View logoView;

  private View businessLicenceView;

  private View frontCardView;

  private View backCardView;

  private View handleCardView;

  private View backgroundImageView;

  private View streetView;

  /**
   * Must run on the UI thread. source must contain every id used below: findRequiredView throws if
   * one is missing, and the text passed with each id names the field so the failing id is easy to
   * find.
   */
  @UiThread
  public CreateFragment_ViewBinding(final CreateFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once, cast into the fragment field, saved for
    // unbind, then given a listener.
    View view;
    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_operator_type, "field 'llOperatorType' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout. The message names both the
    // field and onViewClicked because this one id serves both.
    target.llOperatorType = Utils.castView(view, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    operatorTypeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here passes the tapped view to the same onViewClicked, so the fragment
        // has to tell the thirteen sources apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views that are not tapped are only looked up and cast in one call; they get no listener and
    // no saved field, and unbind only nulls them.
    target.etBusinessNum = Utils.findRequiredViewAsType(source, R.id.et_business_num, "field 'etBusinessNum'", EditText.class);
    target.etBusinessLicence = Utils.findRequiredViewAsType(source, R.id.et_business_licence, "field 'etBusinessLicence'", EditText.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry_type, "field 'llIndustryType' and method 'onViewClicked'");
    target.llIndustryType = Utils.castView(view, R.id.ll_industry_type, "field 'llIndustryType'", LinearLayout.class);
    industryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The district and operator-type rows follow the same pattern: the row gets the listener, and
    // the TextView inside is bound only for its text.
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
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etBusinessOrder = Utils.findRequiredViewAsType(source, R.id.et_business_order, "field 'etBusinessOrder'", EditText.class);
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
    // textView2 and textView3 are bound like any other field; no behaviour is attached to them
    // here.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    // The confirm button uses the same onViewClicked as the form rows, so submitting and opening
    // pickers share one dispatch method.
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
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // Unlike the other TextView fields, tvBankProperty is itself clickable, so its listener is on
    // the text view and not on a surrounding row.
    view = Utils.findRequiredView(source, R.id.tv_bank_property, "field 'tvBankProperty' and method 'onViewClicked'");
    target.tvBankProperty = Utils.castView(view, R.id.tv_bank_property, "field 'tvBankProperty'", TextView.class);
    bankPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBankProperty = Utils.findRequiredViewAsType(source, R.id.ll_bank_property, "field 'llBankProperty'", LinearLayout.class);
    // RecyclerViews are only bound here; no adapter or layout manager is set in this class.
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.tv_business_licence, "field 'tvBusinessLicence'", TextView.class);
    target.tvFrontCard = Utils.findRequiredViewAsType(source, R.id.tv_front_card, "field 'tvFrontCard'", TextView.class);
    target.tvBackCard = Utils.findRequiredViewAsType(source, R.id.tv_back_card, "field 'tvBackCard'", TextView.class);
    target.tvHandleCard = Utils.findRequiredViewAsType(source, R.id.tv_handle_card, "field 'tvHandleCard'", TextView.class);
    // The four document images (licence and both card sides plus the handheld card) each get their
    // own saved view and listener, even though all of them call the same method.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    businessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_background_image, "field 'ivBackgroundImage' and method 'onViewClicked'");
    target.ivBackgroundImage = Utils.castView(view, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
    backgroundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    target.etLicenceName = Utils.findRequiredViewAsType(source, R.id.et_licence_name, "field 'etLicenceName'", EditText.class);
    // The message mentions only the method because there is no field for this view, so streetView
    // is the only reference unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.ll_select_street, "method 'onViewClicked'");
    streetView = view;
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
    // Copying to a local and nulling this.target first means a second unbind fails the check and
    // throws, instead of working on the fragment again.
    CreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a destroyed layout while the
    // fragment object itself lives on.
    target.tvOperatorType = null;
    target.llOperatorType = null;
    target.etBusinessNum = null;
    target.etBusinessLicence = null;
    target.etBusinessName = null;
    target.tvIndustryType = null;
    target.llIndustryType = null;
    target.tvSelectDistrict = null;
    target.llSelectDistrict = null;
    target.etDetailAddress = null;
    target.etRegisterPhone = null;
    target.etBusinessOrder = null;
    target.etIdentifyCode = null;
    target.tvSelectStreet = null;
    target.tvBankType = null;
    target.llBankType = null;
    target.etOpenBank = null;
    target.textView2 = null;
    target.etOpenName = null;
    target.etOpenAccount = null;
    target.etDiscount = null;
    target.btnConfirm = null;
    target.ivOperatorType = null;
    target.textView3 = null;
    target.tvBankProperty = null;
    target.llBankProperty = null;
    target.rvContract = null;
    target.ivLogo = null;
    target.tvBusinessLicence = null;
    target.tvFrontCard = null;
    target.tvBackCard = null;
    target.tvHandleCard = null;
    target.ivBusinessLicence = null;
    target.ivFrontCard = null;
    target.ivBackCard = null;
    target.ivHandleCard = null;
    target.ivBackgroundImage = null;
    target.rvBanner = null;
    target.llCreate = null;
    target.etBalance = null;
    target.etLicenceName = null;

    // Removing each listener drops the anonymous class's hold on target, so a view that outlives
    // the binding cannot call onViewClicked on the unbound fragment. This uses the saved views
    // because the matching fragment fields are already null at this point.
    operatorTypeView.setOnClickListener(null);
    operatorTypeView = null;
    industryTypeView.setOnClickListener(null);
    industryTypeView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    bankTypeView.setOnClickListener(null);
    bankTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    bankPropertyView.setOnClickListener(null);
    bankPropertyView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    frontCardView.setOnClickListener(null);
    frontCardView = null;
    backCardView.setOnClickListener(null);
    backCardView = null;
    handleCardView.setOnClickListener(null);
    handleCardView = null;
    backgroundImageView.setOnClickListener(null);
    backgroundImageView = null;
    // The street row is cleared last, the same as the others, even though it never had a fragment
    // field.
    streetView.setOnClickListener(null);
    streetView = null;
  }
}
