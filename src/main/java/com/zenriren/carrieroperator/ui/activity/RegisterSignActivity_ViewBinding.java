/*
 * Binds RegisterSignActivity's toolbar, inputs, captcha image, SMS link and confirm button from a
 * source view tree. Clicks on the last three all go to its single onViewClicked(View), which tells
 * them apart by id. The constructor fills the target's fields; unbind nulls them and removes the
 * three listeners, and may be called only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class RegisterSignActivity_ViewBinding implements Unbinder {
  private RegisterSignActivity target;

  /**
   * Each of these three references is held only so unbind can remove that view's listener after
   * the target's fields are cleared.
   */
  private View identifyCodeView;

  private View smsCodeView;

  private View confirmView;

  @UiThread
  public RegisterSignActivity_ViewBinding(final RegisterSignActivity target, View source) {
    this.target = target;

    View view;
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    // Fetched as a plain View because it both fills a field and receives a listener. The
    // description text names both roles in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_identify_code, "field 'ivIdentifyCode' and method 'onViewClicked'");
    target.ivIdentifyCode = Utils.castView(view, R.id.iv_identify_code, "field 'ivIdentifyCode'", ImageView.class);
    identifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view through lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    smsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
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
    RegisterSignActivity target = this.target;
    // A repeat call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.etPhone = null;
    target.etIdentifyCode = null;
    target.ivIdentifyCode = null;
    target.etSmsCode = null;
    target.tvSmsCode = null;
    target.btnConfirm = null;

    // Removing the listeners drops each anonymous listener's reference to the activity.
    identifyCodeView.setOnClickListener(null);
    identifyCodeView = null;
    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
