/*
 * Connects a SetPayPwdActivity to nine views in its layout and sends clicks on the captcha image,
 * the get-code text and the save button to its onViewClicked. The constructor finds each view by
 * id, casts it and stores it in the activity's field. It also keeps its own reference to each of
 * the three clickable views. unbind nulls the activity's fields, then detaches those three
 * listeners through the saved references, and it can run only once.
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

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SetPayPwdActivity target;

  /**
   * identifyCodeView, getCodeView and saveView hold the three clickable views so their listeners
   * can be removed after the target fields are cleared.
   */
  private View identifyCodeView;

  private View getCodeView;

  private View saveView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type makes this lookup throw at bind time.
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_identify_code, "field 'ivIdentifyCode' and method 'onViewClicked'");
    target.ivIdentifyCode = Utils.castView(view, R.id.iv_identify_code, "field 'ivIdentifyCode'", ImageView.class);
    identifyCodeView = view;
    // Debounced so that rapid repeat taps reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners forward to the same method, which branches on the view id to choose
        // the captcha refresh, the SMS request or the save.
        target.onViewClicked(v);
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRePwd'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.etImgCode = null;
    target.ivIdentifyCode = null;
    target.etCheckCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.tvUserPhone = null;
    target.btnSave = null;

    // The saved views are used because target's fields are already null at this point.
    identifyCodeView.setOnClickListener(null);
    identifyCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
