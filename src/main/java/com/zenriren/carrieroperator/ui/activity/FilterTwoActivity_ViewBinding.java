/*
 * Connects a FilterTwoActivity to the views of its layout and later disconnects it. The
 * constructor finds each view under source by id, checks its type and stores it in the activity's
 * field. The district row, both date rows and the confirm button also get a debouncing click
 * listener that forwards to onViewClicked. The radio buttons and the group are only stored, and
 * the activity attaches their listener itself. unbind clears every field and removes the four
 * click listeners, and it throws if called a second time.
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

public class FilterTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FilterTwoActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view; the three fields below serve
   * the same role.
   */
  private View rlSelectDistrictView;

  private View rlSelectStartView;

  private View rlSelectEndView;

  private View btnConfirmView;

  @UiThread
  public FilterTwoActivity_ViewBinding(final FilterTwoActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or the view is not a CarrierToolbar, instead of
    // failing later on a null field.
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    // Fetched as a plain View so it can be cast into the field, stored for unbind and given the
    // listener; a missing id throws with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_select_district, "field 'rlSelectDistrict' and method 'onViewClicked'");
    target.rlSelectDistrict = Utils.castView(view, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    rlSelectDistrictView = view;
    // The listener captures the final target, so it holds the activity until unbind removes it;
    // rapid repeat taps are filtered before onViewClicked runs.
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
    // These views only get fields; the status buttons and group have no click handler here, and
    // their checked-change listener is set in initViews.
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btnOnline'", RadioButton.class);
    target.btnOffline = Utils.findRequiredViewAsType(source, R.id.btn_offline, "field 'btnOffline'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTwoActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no activity to clear.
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
    target.tvTradeType = null;
    target.btnOnline = null;
    target.btnOffline = null;
    target.rgType = null;
    target.btnConfirm = null;
    target.tvDistrict = null;

    // The kept view references exist for this step: each listener is removed before the reference
    // is dropped.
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
