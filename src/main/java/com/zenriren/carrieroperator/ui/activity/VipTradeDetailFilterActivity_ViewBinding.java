/*
 * Connects a VipTradeDetailFilterActivity to its layout by id. Eleven fields are looked up in the
 * source view and cast to their widget types. The confirm button and both date rows forward clicks
 * to onViewClicked. unbind nulls those fields and detaches the three listeners, and it can run
 * only once.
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

public class VipTradeDetailFilterActivity_ViewBinding implements Unbinder {
  private VipTradeDetailFilterActivity target;

  /**
   * Kept so unbind can remove the listeners from these views after the activity's fields are
   * nulled.
   */
  private View confirmView;

  private View startView;

  private View endView;

  @UiThread
  public VipTradeDetailFilterActivity_ViewBinding(VipTradeDetailFilterActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView or findRequiredViewAsType throw, naming the field,
    // before any later view is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // Debouncing drops repeat clicks until the UI thread re-enables them, so a quick double tap on
    // confirm reaches setResult and finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etReceiveName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etReceiveName'", EditText.class);
    // The sender field comes from the et_trade_num id, while the receiver uses et_receive_name.
    target.etSendName = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etSendName'", EditText.class);
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    target.rlSelectDistrict = Utils.findRequiredViewAsType(source, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    target.tvSelectStart = Utils.findRequiredViewAsType(source, R.id.tv_select_start, "field 'tvSelectStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_start, "field 'rlSelectStart' and method 'onViewClicked'");
    target.rlSelectStart = Utils.castView(view, R.id.rl_select_start, "field 'rlSelectStart'", RelativeLayout.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectEnd = Utils.findRequiredViewAsType(source, R.id.tv_select_end, "field 'tvSelectEnd'", TextView.class);
    // Bound whether or not it ends up shown, because initViews changes its visibility only after
    // this binding exists.
    target.rlReceiveName = Utils.findRequiredViewAsType(source, R.id.rl_receive_name, "field 'rlReceiveName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_end, "field 'rlSelectEnd' and method 'onViewClicked'");
    target.rlSelectEnd = Utils.castView(view, R.id.rl_select_end, "field 'rlSelectEnd'", RelativeLayout.class);
    endView = view;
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
    VipTradeDetailFilterActivity target = this.target;
    // Clearing target first makes any repeated unbind throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etReceiveName = null;
    target.etSendName = null;
    target.tbBKToolbar = null;
    target.rlSelectDistrict = null;
    target.tvSelectStart = null;
    target.rlSelectStart = null;
    target.tvSelectEnd = null;
    target.rlReceiveName = null;
    target.rlSelectEnd = null;
    target.tvDistrict = null;

    // Detaching goes through the saved views, since the activity's fields were just set to null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
