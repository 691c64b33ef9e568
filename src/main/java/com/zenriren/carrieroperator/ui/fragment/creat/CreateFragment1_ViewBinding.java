/*
 * Connects a `CreateFragment1` instance to the views of its inflated layout using ButterKnife's
 * `Unbinder` contract. The constructor looks up every required view under `source`, stores each
 * one in a field of the fragment, and attaches a debounced click listener to twelve of them. All
 * twelve listeners forward to the same fragment method, `onViewClicked`. `unbind()` reverses this:
 * it clears the fragment's view fields, detaches the listeners and drops its own references. It
 * may run at most once per instance.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;

/**
 * Holds two kinds of references: the fragment being bound and the twelve clickable views. Both are
 * kept only so that `unbind()` can find them again and release them.
 */
public class CreateFragment1_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first `unbind()`. `unbind()` uses it to detect a
   * second call.
   */
  private CreateFragment1 target;

  /**
   * These views keep their own references, separate from the fragment's fields. `unbind()` clears
   * the fragment's fields before it removes listeners, so it cannot read these views back from the
   * fragment. Each one must be non-null when `unbind()` runs.
   */
  private View operatorTypeView;
  private View industryTypeView;
  private View selectDistrictView;
  private View bankTypeView;
  private View confirmButtonView;
  private View selectStreetView;
  private View openBankAddView;
  private View openBankPublicView;
  private View getLatlngView;
  private View businessLicenceView;
  private View identifyCardView;
  private View openIdentifyCardView;

  @UiThread
  public CreateFragment1_ViewBinding(final CreateFragment1 target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the id is absent or the
    // cast fails. It does not affect the binding itself.
    target.tvOperatorType = Utils.findRequiredViewAsType(source, R.id.tv_operator_type, "field 'tvOperatorType'", TextView.class);
    // The lookup and the cast are split into separate calls because the same view object is needed
    // three times: for the fragment field, for the field kept here, and for registering the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_operator_type, "field 'llOperatorType' and method 'onViewClicked'");
    // `castView` checks that the view found is really a `LinearLayout` before it is stored. A
    // layout that uses another view type for this id fails here, even though the lookup on the
    // line above succeeded.
    target.llOperatorType = Utils.castView(view, R.id.ll_operator_type, "field 'llOperatorType'", LinearLayout.class);
    operatorTypeView = view;
    // ButterKnife's `DebouncingOnClickListener` uses one enabled flag shared by all its instances.
    // After a click is accepted, it turns the flag off and posts a task to the main thread to turn
    // it back on. Until that task runs, a second click on this view or on any other bound view is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor parameter `target`, not the field. Clearing
        // `this.target` therefore does not release the fragment. Only removing the listener in
        // `unbind()` lets the view stop referencing it.
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookup with a cast and no listener. These edit fields are only read or written by the
    // fragment and get no click handling here.
    target.etBusinessNum = Utils.findRequiredViewAsType(source, R.id.et_business_num, "field 'etBusinessNum'", EditText.class);
    target.etBusinessLicence = Utils.findRequiredViewAsType(source, R.id.et_business_licence, "field 'etBusinessLicence'", EditText.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry_type, "field 'llIndustryType' and method 'onViewClicked'");
    target.llIndustryType = Utils.castView(view, R.id.ll_industry_type, "field 'llIndustryType'", LinearLayout.class);
    industryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectDistrict = Utils.findRequiredViewAsType(source, R.id.tv_select_district, "field 'tvSelectDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_district, "field 'llSelectDistrict' and method 'onViewClicked'");
    target.llSelectDistrict = Utils.castView(view, R.id.ll_select_district, "field 'llSelectDistrict'", LinearLayout.class);
    selectDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etOpenName = Utils.findRequiredViewAsType(source, R.id.et_open_name, "field 'etOpenName'", EditText.class);
    target.etOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'etOpenAccount'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    // The confirm button shares the same handler as the row selectors. `onViewClicked` must tell
    // the confirm action apart from the others by the clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivOperatorType = Utils.findRequiredViewAsType(source, R.id.iv_operator_type, "field 'ivOperatorType'", ImageView.class);
    target.llBankProperty = Utils.findRequiredViewAsType(source, R.id.ll_bank_property, "field 'llBankProperty'", LinearLayout.class);
    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    target.etLicenceName = Utils.findRequiredViewAsType(source, R.id.et_licence_name, "field 'etLicenceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_street, "field 'llSelectStreet' and method 'onViewClicked'");
    target.llSelectStreet = Utils.castView(view, R.id.ll_select_street, "field 'llSelectStreet'", LinearLayout.class);
    selectStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSelectPoint = Utils.findRequiredViewAsType(source, R.id.ll_select_point, "field 'llSelectPoint'", LinearLayout.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_open_bank_add, "field 'llOpenBankAdd' and method 'onViewClicked'");
    target.llOpenBankAdd = Utils.castView(view, R.id.ll_open_bank_add, "field 'llOpenBankAdd'", LinearLayout.class);
    openBankAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOpenBankPrivate = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_private, "field 'llOpenBankPrivate'", LinearLayout.class);
    target.tvOpenBankPublic = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_public, "field 'tvOpenBankPublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_bank_public, "field 'llOpenBankPublic' and method 'onViewClicked'");
    target.llOpenBankPublic = Utils.castView(view, R.id.ll_open_bank_public, "field 'llOpenBankPublic'", LinearLayout.class);
    openBankPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three use `findRequiredView` without a type. The fragment fields accept any `View`, so
    // no type check happens.
    target.viewOpenAddressPublic = Utils.findRequiredView(source, R.id.view_open_address_public, "field 'viewOpenAddressPublic'");
    target.viewOpenBankPublic = Utils.findRequiredView(source, R.id.view_open_bank_public, "field 'viewOpenBankPublic'");
    target.viewOpenBankPrivate = Utils.findRequiredView(source, R.id.view_open_bank_private, "field 'viewOpenBankPrivate'");
    // A `TextView` can act as a clickable control too. It gets the same debounced listener and the
    // same fragment callback as the layouts and images.
    view = Utils.findRequiredView(source, R.id.tv_get_latlng, "field 'tvGetLatlng' and method 'onViewClicked'");
    target.tvGetLatlng = Utils.castView(view, R.id.tv_get_latlng, "field 'tvGetLatlng'", TextView.class);
    getLatlngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three `ImageView`s in this run are also clickable: the two here and the one further down.
    // Their clicks go to `onViewClicked` like every other bound control.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    businessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identify_card, "field 'ivIdentifyCard' and method 'onViewClicked'");
    target.ivIdentifyCard = Utils.castView(view, R.id.iv_identify_card, "field 'ivIdentifyCard'", ImageView.class);
    identifyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This field sits between two clickable image bindings but gets no listener. Only its
    // reference is stored in the fragment.
    target.etOpenCardNumber = Utils.findRequiredViewAsType(source, R.id.et_open_card_number, "field 'etOpenCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard' and method 'onViewClicked'");
    target.ivOpenIdentifyCard = Utils.castView(view, R.id.iv_open_identify_card, "field 'ivOpenIdentifyCard'", ImageView.class);
    openIdentifyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    target.llOpenCert = Utils.findRequiredViewAsType(source, R.id.ll_open_cert, "field 'llOpenCert'", LinearLayout.class);
    target.viewOpenCert = Utils.findRequiredView(source, R.id.view_open_cert, "field 'viewOpenCert'");
    target.llOpenName = Utils.findRequiredViewAsType(source, R.id.ll_open_name, "field 'llOpenName'", LinearLayout.class);
    // After this line all forty-seven fragment fields are set. The twelve clickable views are
    // stored here with listeners attached, and no other state exists.
    target.viewOpenName = Utils.findRequiredView(source, R.id.view_open_name, "field 'viewOpenName'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local and then nulled before any cleanup. A second call finds
    // null and fails fast instead of touching views twice.
    CreateFragment1 target = this.target;
    // A second `unbind()` on the same instance always throws `IllegalStateException` rather than
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment release the old view hierarchy. The fragment must not
    // read them after this point until a new binding sets them again.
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
    target.llBankProperty = null;
    target.llCreate = null;
    target.etBalance = null;
    target.etLicenceName = null;
    target.llSelectStreet = null;
    target.llSelectPoint = null;
    target.rbPrivate = null;
    target.rbPublic = null;
    target.llOpenBankAdd = null;
    target.llOpenBankPrivate = null;
    target.tvOpenBankPublic = null;
    target.llOpenBankPublic = null;
    target.viewOpenAddressPublic = null;
    target.viewOpenBankPublic = null;
    target.viewOpenBankPrivate = null;
    target.tvGetLatlng = null;
    target.ivBusinessLicence = null;
    target.ivIdentifyCard = null;
    target.etOpenCardNumber = null;
    target.ivOpenIdentifyCard = null;
    target.tvOpenBank = null;
    target.llOpenCert = null;
    target.viewOpenCert = null;
    target.llOpenName = null;
    target.viewOpenName = null;

    // Setting each listener to null breaks the link from a view back to the fragment. Without this
    // step, a view kept alive elsewhere would still hold the fragment through the captured
    // `target`.
    operatorTypeView.setOnClickListener(null);
    // Nulling the stored view after its listener is cleared leaves this binding holding nothing.
    // The same pattern repeats for all twelve clickable views below.
    operatorTypeView = null;
    industryTypeView.setOnClickListener(null);
    industryTypeView = null;
    selectDistrictView.setOnClickListener(null);
    selectDistrictView = null;
    bankTypeView.setOnClickListener(null);
    bankTypeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    selectStreetView.setOnClickListener(null);
    selectStreetView = null;
    openBankAddView.setOnClickListener(null);
    openBankAddView = null;
    openBankPublicView.setOnClickListener(null);
    openBankPublicView = null;
    getLatlngView.setOnClickListener(null);
    getLatlngView = null;
    businessLicenceView.setOnClickListener(null);
    businessLicenceView = null;
    identifyCardView.setOnClickListener(null);
    identifyCardView = null;
    // This is the last clickable view. After it, neither the binding nor any view listener refers
    // to the fragment.
    openIdentifyCardView.setOnClickListener(null);
    openIdentifyCardView = null;
  }
}
