/*
 * Connects MineFragment's fields and click handling to an inflated layout. The constructor looks
 * up each required view by id and stores it on the target. For each clickable one, it also keeps a
 * local reference and attaches a debouncing listener that forwards to onViewClicked. unbind
 * reverses this: it clears the target's view fields, detaches every listener, and drops the local
 * references. It may run only once per instance. Until unbind, the target and the views hold
 * references to each other through the listeners.
 */
package com.zenriren.carrieroperator.ui.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and its state tells whether unbind has already run.
   */
  private MineFragment target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View llBaseInformationView;
  private View llLoginPwdView;
  private View llBaseParamsView;
  private View llForgetPayPwdView;
  private View llSetPayPwdView;
  private View llNotificationView;
  private View llSignStateView;
  private View ivUpgradeView;
  private View btnQuitView;
  private View phoneView;

  /**
   * Must run on the UI thread with the root view that contains every id below. Any missing id
   * fails immediately and names the field or method that needed it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string supplies the error text,
    // and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_base_information, "field 'llBaseInformation' and method 'onViewClicked'");
    target.llBaseInformation = Utils.castView(view, R.id.ll_base_information, "field 'llBaseInformation'", LinearLayout.class);
    llBaseInformationView = view;
    // The debouncing listener drops a click that comes before the previous debounced click has
    // cleared, which guards against double-opening screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'llLoginPwd' and method 'onViewClicked'");
    target.llLoginPwd = Utils.castView(view, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    llLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by type only. The fragment reads or changes these views but does not take clicks
    // from them.
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_base_params, "field 'llBaseParams' and method 'onViewClicked'");
    target.llBaseParams = Utils.castView(view, R.id.ll_base_params, "field 'llBaseParams'", LinearLayout.class);
    llBaseParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forget_pay_pwd, "field 'llForgetPayPwd' and method 'onViewClicked'");
    target.llForgetPayPwd = Utils.castView(view, R.id.ll_forget_pay_pwd, "field 'llForgetPayPwd'", LinearLayout.class);
    llForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_pay_pwd, "field 'llSetPayPwd' and method 'onViewClicked'");
    target.llSetPayPwd = Utils.castView(view, R.id.ll_set_pay_pwd, "field 'llSetPayPwd'", LinearLayout.class);
    llSetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd, "field 'tvPayPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'llNotification' and method 'onViewClicked'");
    target.llNotification = Utils.castView(view, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    llNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_state, "field 'llSignState' and method 'onViewClicked'");
    target.llSignState = Utils.castView(view, R.id.ll_sign_state, "field 'llSignState'", LinearLayout.class);
    llSignStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upgrade, "field 'ivUpgrade' and method 'onViewClicked'");
    target.ivUpgrade = Utils.castView(view, R.id.iv_upgrade, "field 'ivUpgrade'", ImageView.class);
    ivUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    btnQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_phone has no field on the fragment. The only reference is kept here so that its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that runs late, such as network or event callbacks,
    // sees null views and must check for them.
    target.llBaseInformation = null;
    target.llLoginPwd = null;
    target.llMine = null;
    target.tvIndustryType = null;
    target.llBaseParams = null;
    target.llForgetPayPwd = null;
    target.llSetPayPwd = null;
    target.tvPayPwd = null;
    target.llNotification = null;
    target.ivNew = null;
    target.llSignState = null;
    target.ivUpgrade = null;
    target.btnQuit = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous classes.
    llBaseInformationView.setOnClickListener(null);
    llBaseInformationView = null;
    llLoginPwdView.setOnClickListener(null);
    llLoginPwdView = null;
    llBaseParamsView.setOnClickListener(null);
    llBaseParamsView = null;
    llForgetPayPwdView.setOnClickListener(null);
    llForgetPayPwdView = null;
    llSetPayPwdView.setOnClickListener(null);
    llSetPayPwdView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    llSignStateView.setOnClickListener(null);
    llSignStateView = null;
    ivUpgradeView.setOnClickListener(null);
    ivUpgradeView = null;
    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
