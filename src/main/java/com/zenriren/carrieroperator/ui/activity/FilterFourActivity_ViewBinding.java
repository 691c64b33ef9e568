/*
 * Connects a FilterFourActivity to the views of its inflated layout through ButterKnife. The
 * constructor looks up each view by id in source, stores it in the matching field of the activity,
 * and wires the district, start, end and confirm views to the activity's onViewClicked. Those four
 * clickable views are also kept here, so unbind can strip their listeners after clearing every
 * view field of the activity. Binding runs on the UI thread, and unbind may run only once per
 * binding.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class FilterFourActivity_ViewBinding implements Unbinder {
  private FilterFourActivity target;

  /**
   * The four clicked views are kept apart from the activity fields, which unbind sets to null
   * first, so their listeners can still be removed afterwards.
   */
  private View viewSelectDistrict;

  private View viewSelectStart;

  private View viewSelectEnd;

  private View viewConfirm;

  @UiThread
  public FilterFourActivity_ViewBinding(final FilterFourActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field in the quoted text when
    // the id is absent from source or the view has another type, so a layout missing any of these
    // ids fails at bind time instead of later.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_select_district, "field 'rlSelectDistrict' and method 'onViewClicked'");
    target.rlSelectDistrict = Utils.castView(view, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    viewSelectDistrict = view;
    // Clicks on any debounced view are ignored until the main thread has handled the previous one,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share one handler; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectStart = Utils.findRequiredViewAsType(source, R.id.tv_select_start, "field 'tvSelectStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start, "field 'rlSelectStart' and method 'onViewClicked'");
    target.rlSelectStart = Utils.castView(view, R.id.rl_select_start, "field 'rlSelectStart'", RelativeLayout.class);
    viewSelectStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectEnd = Utils.findRequiredViewAsType(source, R.id.tv_select_end, "field 'tvSelectEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end, "field 'rlSelectEnd' and method 'onViewClicked'");
    target.rlSelectEnd = Utils.castView(view, R.id.rl_select_end, "field 'rlSelectEnd'", RelativeLayout.class);
    viewSelectEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound as plain fields with no listener attached here.
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.etTradeNum = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etTradeNum'", EditText.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.btnHaveReceive = Utils.findRequiredViewAsType(source, R.id.btn_have_receive, "field 'btnHaveReceive'", RadioButton.class);
    target.btnNoReceive = Utils.findRequiredViewAsType(source, R.id.btn_no_receive, "field 'btnNoReceive'", RadioButton.class);
    target.btnHaveReturn = Utils.findRequiredViewAsType(source, R.id.btn_have_return, "field 'btnHaveReturn'", RadioButton.class);
    target.rgReceiveType = Utils.findRequiredViewAsType(source, R.id.rg_receive_type, "field 'rgReceiveType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.etCarrierNum = Utils.findRequiredViewAsType(source, R.id.et_carrier_num, "field 'etCarrierNum'", EditText.class);
    target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_guide, "field 'btnGuide'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioButton.class);
    target.btnMeal = Utils.findRequiredViewAsType(source, R.id.btn_meal, "field 'btnMeal'", RadioButton.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btnOnline'", RadioButton.class);
    target.btnOffline = Utils.findRequiredViewAsType(source, R.id.btn_offline, "field 'btnOffline'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  /**
   * Must run on a live binding; a second call throws because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views means the binding counts as released even if a later
    // step fails.
    this.target = null;

    target.tbBKToolbar = null;
    target.rlSelectDistrict = null;
    target.tvSelectStart = null;
    target.rlSelectStart = null;
    target.tvSelectEnd = null;
    target.rlSelectEnd = null;
    target.tvTradeNum = null;
    target.etTradeNum = null;
    target.tvTradeType = null;
    target.btnHaveReceive = null;
    target.btnNoReceive = null;
    target.btnHaveReturn = null;
    target.rgReceiveType = null;
    target.btnConfirm = null;
    target.tvDistrict = null;
    target.etCarrierNum = null;
    target.btnGuide = null;
    target.btnGroup = null;
    target.btnMeal = null;
    target.btnOnline = null;
    target.btnOffline = null;
    target.rgType = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    viewSelectDistrict.setOnClickListener(null);
    viewSelectDistrict = null;
    viewSelectStart.setOnClickListener(null);
    viewSelectStart = null;
    viewSelectEnd.setOnClickListener(null);
    viewSelectEnd = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
