/*
 * Connects a FilterThreeActivity to the views of its layout and later disconnects it. The
 * constructor finds each view by id under the source view, checks its type and stores it in one of
 * the activity's fields. The district row, the start and end rows and the confirm button also get
 * a debouncing click listener that passes the clicked view to the activity's onViewClicked. unbind
 * clears those fields and removes the four listeners, using the view references kept here for that
 * purpose, and it can run only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class FilterThreeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private FilterThreeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three clickable
   * views below are held the same way.
   */
  private View rlSelectDistrictView;

  private View rlSelectStartView;

  private View rlSelectEndView;

  private View btnConfirmView;

  @UiThread
  public FilterThreeActivity_ViewBinding(final FilterThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // CarrierToolbar, so a layout without this view fails at bind time rather than later.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    // Looked up as a plain View first so the same reference can be cast into the activity field,
    // stored for unbind and given the listener; if it is missing, the error message names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_select_district, "field 'rlSelectDistrict' and method 'onViewClicked'");
    target.rlSelectDistrict = Utils.castView(view, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    rlSelectDistrictView = view;
    // The debouncing listener filters out rapid repeat taps, then forwards the view so
    // onViewClicked can pick its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectStart = Utils.findRequiredViewAsType(source, R.id.tv_select_start, "field 'tvSelectStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start, "field 'rlSelectStart' and method 'onViewClicked'");
    target.rlSelectStart = Utils.castView(view, R.id.rl_select_start, "field 'rlSelectStart'", RelativeLayout.class);
    rlSelectStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectEnd = Utils.findRequiredViewAsType(source, R.id.tv_select_end, "field 'tvSelectEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end, "field 'rlSelectEnd' and method 'onViewClicked'");
    target.rlSelectEnd = Utils.castView(view, R.id.rl_select_end, "field 'rlSelectEnd'", RelativeLayout.class);
    rlSelectEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.etTradeNum = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etTradeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterThreeActivity target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBKToolbar = null;
    target.rlSelectDistrict = null;
    target.tvSelectStart = null;
    target.rlSelectStart = null;
    target.tvSelectEnd = null;
    target.rlSelectEnd = null;
    target.tvTradeNum = null;
    target.etTradeNum = null;
    target.btnConfirm = null;
    target.tvDistrict = null;
    target.etBusinessName = null;
    target.etContactPhone = null;

    // The listeners hold the activity through the final target captured in the constructor, so
    // they are removed from the kept views here.
    rlSelectDistrictView.setOnClickListener(null);
    rlSelectDistrictView = null;
    rlSelectStartView.setOnClickListener(null);
    rlSelectStartView = null;
    rlSelectEndView.setOnClickListener(null);
    rlSelectEndView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
