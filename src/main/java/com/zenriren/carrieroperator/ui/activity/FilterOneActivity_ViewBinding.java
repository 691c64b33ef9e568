/*
 * Attaches FilterOneActivity to its layout with ButterKnife. The constructor finds every bound
 * view by id in source, casts it to the declared type and stores it in the activity, and routes
 * clicks on the start-date row, end-date row and confirm button to onViewClicked. The three
 * clicked views are also held here, so unbind can detach their listeners after nulling the
 * activity's view fields. It is built on the UI thread, once the layout holds all these ids.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class FilterOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the guard against a second release.
   */
  private FilterOneActivity target;

  /**
   * Kept separately because unbind nulls the activity's own fields before it removes the
   * listeners.
   */
  private View viewSelectStart;

  private View viewSelectEnd;

  private View viewConfirm;

  @UiThread
  public FilterOneActivity_ViewBinding(final FilterOneActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    // A missing id or a view of another class raises IllegalStateException whose message quotes
    // the field description, so a layout change that drops one of these ids fails as soon as
    // binding runs.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.tvSelectStart = Utils.findRequiredViewAsType(source, R.id.tv_select_start, "field 'tvSelectStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start, "field 'rlSelectStart' and method 'onViewClicked'");
    target.rlSelectStart = Utils.castView(view, R.id.rl_select_start, "field 'rlSelectStart'", RelativeLayout.class);
    viewSelectStart = view;
    // Debounced: a rapid second click is discarded until the main thread has processed the first,
    // so a double tap on confirm reaches onViewClicked once.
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
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.etTradeNum = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etTradeNum'", EditText.class);
    // ll_number, ll_type, ll_opeartor_name and ll_introduce are the sections that initViews shows
    // or hides by the type extra.
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btnOnline'", RadioButton.class);
    target.btnOffline = Utils.findRequiredViewAsType(source, R.id.btn_offline, "field 'btnOffline'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llOpeartor = Utils.findRequiredViewAsType(source, R.id.ll_opeartor_name, "field 'llOpeartor'", LinearLayout.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
    target.etCarrierName = Utils.findRequiredViewAsType(source, R.id.et_carrier_name, "field 'etCarrierName'", EditText.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.etIntroduceNum = Utils.findRequiredViewAsType(source, R.id.et_instroduce_num, "field 'etIntroduceNum'", EditText.class);
    target.etIntroduceName = Utils.findRequiredViewAsType(source, R.id.et_instroduce_name, "field 'etIntroduceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Callable once; a repeat throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone.
    target.tbBKToolbar = null;
    target.tvSelectStart = null;
    target.rlSelectStart = null;
    target.tvSelectEnd = null;
    target.rlSelectEnd = null;
    target.tvTradeNum = null;
    target.etTradeNum = null;
    target.llNumber = null;
    target.btnOnline = null;
    target.btnOffline = null;
    target.rgType = null;
    target.llType = null;
    target.llOpeartor = null;
    target.tvCarrierName = null;
    target.etCarrierName = null;
    target.llIntroduce = null;
    target.etIntroduceNum = null;
    target.etIntroduceName = null;
    target.btnConfirm = null;

    // Clearing the listeners also releases the anonymous classes, which capture the activity.
    viewSelectStart.setOnClickListener(null);
    viewSelectStart = null;
    viewSelectEnd.setOnClickListener(null);
    viewSelectEnd = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
