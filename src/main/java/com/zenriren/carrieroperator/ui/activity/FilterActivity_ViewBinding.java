/*
 * Connects FilterActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each id under the source view, checks its type and stores it in the activity
 * field. For the four clickable ids it also keeps the view and attaches a listener that forwards
 * to onViewClicked. unbind reverses this: it nulls every field, detaches those listeners, and may
 * run only once.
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

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * The four clickable views are kept here so unbind can still reach them after the activity
   * fields are cleared.
   */
  private View viewConfirm;

  private View viewSelectDistrict;

  private View viewSelectStart;

  private View viewSelectEnd;

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses the description naming
    // the field and method. castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    // Butter Knife debounces these listeners, so a burst of taps reaches onViewClicked once. The
    // switch there picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler are looked up and type-checked in a single call.
    target.etTradeNum = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etTradeNum'", EditText.class);
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_select_district, "field 'rlSelectDistrict' and method 'onViewClicked'");
    target.rlSelectDistrict = Utils.castView(view, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    viewSelectDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectStart = Utils.findRequiredViewAsType(source, R.id.tv_select_start, "field 'tvSelectStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start, "field 'rlSelectStart' and method 'onViewClicked'");
    target.rlSelectStart = Utils.castView(view, R.id.rl_select_start, "field 'rlSelectStart'", RelativeLayout.class);
    viewSelectStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectEnd = Utils.findRequiredViewAsType(source, R.id.tv_select_end, "field 'tvSelectEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end, "field 'rlSelectEnd' and method 'onViewClicked'");
    target.rlSelectEnd = Utils.castView(view, R.id.rl_select_end, "field 'rlSelectEnd'", RelativeLayout.class);
    viewSelectEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTradePhone = Utils.findRequiredViewAsType(source, R.id.et_trade_phone, "field 'etTradePhone'", EditText.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.btnConfirm = null;
    target.etTradeNum = null;
    target.tbBKToolbar = null;
    target.rlSelectDistrict = null;
    target.tvSelectStart = null;
    target.rlSelectStart = null;
    target.tvSelectEnd = null;
    target.rlSelectEnd = null;
    target.etTradePhone = null;
    target.tvDistrict = null;

    // Detaching the listeners stops taps on the kept views from reaching the activity after
    // unbinding.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSelectDistrict.setOnClickListener(null);
    viewSelectDistrict = null;
    viewSelectStart.setOnClickListener(null);
    viewSelectStart = null;
    viewSelectEnd.setOnClickListener(null);
    viewSelectEnd = null;
  }
}
