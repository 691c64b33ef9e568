/*
 * Binds the views of the FilterBusinessActivity layout to the activity's fields and sends clicks
 * on four of them to the activity's onViewClicked, then undoes both in unbind. The constructor
 * looks up each view by id inside source and casts it to the field's type. A missing id or a wrong
 * type makes Utils throw, with the description string naming the field. The four clickable views
 * are also kept in this class so that unbind can detach their listeners. unbind may be called only
 * once after construction, because a second call throws.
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

public class FilterBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private FilterBusinessActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity's own rlSelectDistrict field
   * is cleared separately.
   */
  private View rlSelectDistrictView;

  private View rlSelectStartView;

  private View rlSelectEndView;

  private View btnConfirmView;

  /**
   * Must run on the UI thread. source is the view searched for every id, so all ids below must
   * exist under it.
   */
  @UiThread
  public FilterBusinessActivity_ViewBinding(final FilterBusinessActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so the same View is cast, stored and given
    // its listener.
    View view;
    target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
    // findRequiredView and castView are split so the raw View can be kept for its listener. The
    // description names both the field and the method, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.rl_select_district, "field 'rlSelectDistrict' and method 'onViewClicked'");
    target.rlSelectDistrict = Utils.castView(view, R.id.rl_select_district, "field 'rlSelectDistrict'", RelativeLayout.class);
    rlSelectDistrictView = view;
    // The debouncing listener drops rapid repeat taps. All four clickable views call the same
    // onViewClicked, which must tell them apart by v's id.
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
    // The remaining views are looked up without listeners. Text and radio state are read from
    // these fields by the activity.
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.etTradeNum = Utils.findRequiredViewAsType(source, R.id.et_trade_num, "field 'etTradeNum'", EditText.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.btnHaveReceive = Utils.findRequiredViewAsType(source, R.id.btn_have_receive, "field 'btnHaveReceive'", RadioButton.class);
    target.btnNoReceive = Utils.findRequiredViewAsType(source, R.id.btn_no_receive, "field 'btnNoReceive'", RadioButton.class);
    target.btnHaveReturn = Utils.findRequiredViewAsType(source, R.id.btn_have_return, "field 'btnHaveReturn'", RadioButton.class);
    target.rgReceiveType = Utils.findRequiredViewAsType(source, R.id.rg_receive_type, "field 'rgReceiveType'", RadioGroup.class);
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
    target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_guide, "field 'btnGuide'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioButton.class);
    target.btnMeal = Utils.findRequiredViewAsType(source, R.id.btn_meal, "field 'btnMeal'", RadioButton.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btnOnline'", RadioButton.class);
    target.btnOffline = Utils.findRequiredViewAsType(source, R.id.btn_offline, "field 'btnOffline'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBusinessActivity target = this.target;
    // Checking and then clearing target makes unbind single use, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any use of these fields after unbind finds
    // null.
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
    target.btnGuide = null;
    target.btnGroup = null;
    target.btnMeal = null;
    target.btnOnline = null;
    target.btnOffline = null;
    target.rgType = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so clearing it breaks the view's link back to the activity.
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
