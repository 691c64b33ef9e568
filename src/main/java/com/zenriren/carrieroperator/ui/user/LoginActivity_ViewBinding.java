/*
 * Connects LoginActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view, casts it to the field's type and assigns it. For the
 * four clickable views it also stores the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this once, nulling the target's fields and detaching those
 * listeners; a second call throws IllegalStateException.
 */
package com.zenriren.carrieroperator.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131820911;

  private View view2131820921;

  private View view2131820904;

  private View view2131820907;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
    target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    view2131820921 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // view on to onViewClicked(View), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131820904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identify_code, "field 'ivIdentifyCode' and method 'onViewClicked'");
    target.ivIdentifyCode = Utils.castView(view, R.id.iv_identify_code, "field 'ivIdentifyCode'", ImageView.class);
    view2131820907 = view;
    // The captcha image forwards to the no-argument onViewClicked, which reloads the captcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.middleLin = Utils.findRequiredViewAsType(source, R.id.middle_lin, "field 'middleLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_account, "field 'mIconIv' and method 'onViewClicked'");
    target.mIconIv = Utils.castView(view, R.id.iv_login_account, "field 'mIconIv'", ImageView.class);
    view2131820911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountBottomLin = Utils.findRequiredViewAsType(source, R.id.layout_account_bottom, "field 'mAccountBottomLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.etUsername = null;
    target.etPwd = null;
    target.forgetPwd = null;
    target.btnLogin = null;
    target.etIdentifyCode = null;
    target.ivIdentifyCode = null;
    target.middleLin = null;
    target.mIconIv = null;
    target.mAccountBottomLin = null;

    // Removing the listeners drops the references they hold to the target.
    view2131820921.setOnClickListener(null);
    view2131820921 = null;
    view2131820904.setOnClickListener(null);
    view2131820904 = null;
    view2131820907.setOnClickListener(null);
    view2131820907 = null;
    view2131820911.setOnClickListener(null);
    view2131820911 = null;
  }
}
