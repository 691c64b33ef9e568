/*
 * Lets the signed-in operator set or reset a payment password after verifying with an image
 * captcha and an SMS code. initData reads a device id into memberImei and loads the captcha image
 * for that id. Tapping the get-code text sends the typed captcha, the stored phone and the same
 * memberImei to request an SMS, and on success starts a 60-second countdown on that text. Tapping
 * save validates every field in turn and then submitPayPwd posts the encrypted password with the
 * SMS code, closing the screen when the server returns code "000000".
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.DeviceInfo;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.PasswordValidator;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SmsCountDownTimer;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

public class SetPayPwdActivity extends BaseActivity {
  @BindView(R.id.cToolbar)
  CarrierToolbar cToolbar;
  @BindView(R.id.et_img_code)
  EditText etImgCode;
  @BindView(R.id.tv_get_code)
  TextView tvGetCode;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.et_repwd)
  EditText etRePwd;
  @BindView(R.id.btn_save)
  Button btnSave;
  @BindView(R.id.tv_user_phone)
  TextView tvUserPhone;
  @BindView(R.id.et_check_code)
  EditText etCheckCode;
  @BindView(R.id.iv_identify_code)
  ImageView ivIdentifyCode;
  /**
   * Filled in initData and used in both the captcha URL and the SMS request, so those two calls
   * refer to the same device.
   */
  private String memberImei;
  /**
   * Set in the get-code branch of onViewClicked just before sendSmsCode reads it.
   */
  private String imgCode;
  /**
   * verifyCode and payPwd are filled in the save branch before submitPayPwd reads them.
   */
  private String verifyCode;
  private String payPwd;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_set_pwd;
  }

  @Override
  protected void initViews() {
    InputFilterUtil.setInputFilter(etPwd, 6);
    InputFilterUtil.setInputFilter(etRePwd, 6);
    cToolbar.getBtnLeft().setOnClickListener(SetPayPwdClickListener.create(this));
    // Underlines the get-code text.
    tvGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    // An extra of 1 gives the forgot title and 2 gives the set title; any other value, including
    // the default 0 when the extra is missing, leaves the title from the layout.
    int from = getIntent().getIntExtra("from", 0);
    if (from == 1) {
      cToolbar.getTvTitle().setText("忘记支付密码");
    } else if (from == 2) {
      cToolbar.getTvTitle().setText("设置支付密码");
    }

    String userPhone = (String) PrefsUtil.getValue(SetPayPwdActivity.this, "mobile", "");
    // Keeps characters 0 to 2 and from index 7 onward, so "13800001111" becomes "138****1111". It
    // needs a stored mobile of at least 7 characters, or substring throws.
    userPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
    tvUserPhone.setText("请输入手机" + userPhone + "收到的短信验证码");
  }

  @Override
  protected void initData() {
    // Must run before loadCaptcha because the captcha URL embeds memberImei.
    memberImei = DeviceInfo.getDeviceId2(this);
    SetPayPwdActivity.this.loadCaptcha(SetPayPwdActivity.this);
  }

  private void submitPayPwd() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", "")); // 运营商Id
    try {
      // If encryption throws, the stack trace is printed and the request still goes out without a
      // payPwd entry.
      params.put("payPwd", AesUtil.encrypt(payPwd, AesUtil.aesKey, AesUtil.aesIv)); // 支付密码
    } catch (Exception e) {
      e.printStackTrace();
    }
    params.put("code", verifyCode); // 验证码

    JsonRestRequest request = new JsonRestRequest("http://server.example/service-app/app/v1/Amd/find/Operatoraddpaypwd", RequestMethod.POST, BaseEntity.class);
    requestSigned(0, params, request, new ResponseCallback<BaseEntity>() {
      @Override
      public void onSucceed(int what, Response<BaseEntity> response) {
        final BaseEntity entity = response.get();
        // "000000" is treated as success: the server message is shown and finish closes the
        // screen. Any other code shows errorMessage and the screen stays open.
        if ("000000".equals(entity.getCode())) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, entity.message);
          finish();
        } else {
          ToastUtil.showShortToast(SetPayPwdActivity.this, entity.errorMessage);
        }
      }

      @Override
      public void onFailed(int what, Response<BaseEntity> response) {
        // Reached on transport failure rather than a server error code, so a generic network toast
        // is shown.
        ToastUtil.showShortToast(SetPayPwdActivity.this, R.string.error_please_check_network);
      }
    }, true, true);
  }

  @OnClick({R.id.btn_save, R.id.tv_get_code, R.id.iv_identify_code})
  public void onViewClicked(View view) {
    // One handler serves three ids; the case labels select the captcha refresh, the SMS request or
    // the save.
    switch (view.getId()) {
      case R.id.iv_identify_code:
        SetPayPwdActivity.this.loadCaptcha(SetPayPwdActivity.this);
        break;
      case R.id.tv_get_code:
        // Not trimmed here, so whitespace-only text passes the empty check, unlike the trimmed
        // check in the save branch.
        imgCode = etImgCode.getText().toString();
        if (TextUtils.isEmpty(imgCode)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, "请输入图形验证码");
          return;
        }
        SetPayPwdActivity.this.sendSmsCode();
        break;
      case R.id.btn_save:
        // The captcha is only checked for presence here; submitPayPwd does not send it.
        String img_code = etImgCode.getText().toString().trim();
        verifyCode = etCheckCode.getText().toString().trim();
        payPwd = etPwd.getText().toString().trim();
        String rePayPwd = etRePwd.getText().toString();

        // Each check shows its own toast and returns, so only the first failing rule is reported.
        if (TextUtils.isEmpty(img_code)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, "请输入图形验证码");
          return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, "请输入验证码");
          return;
        }

        if (TextUtils.isEmpty(payPwd)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, "密码不能为空");
          return;
        } else if (!PasswordValidator.isValid(payPwd)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, getString(R.string.pay_pwd_regular_toast));
          return;
        }

        if (TextUtils.isEmpty(rePayPwd)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, "请确认密码");
          return;
        } else if (!PasswordValidator.isValid(rePayPwd)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, getString(R.string.pay_pwd_regular_toast));
          return;
        }

        // Compares the trimmed password with the confirmation text as typed, without trimming.
        if (!payPwd.equals(rePayPwd)) {
          ToastUtil.showShortToast(SetPayPwdActivity.this, getString(R.string.user_forgot_pwd_not_equal));
          return;
        }
        SetPayPwdActivity.this.submitPayPwd();
        break;
    }
  }

  private void sendSmsCode() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("userphone", PrefsUtil.getValue(this, "mobile", ""));
    params.put("imgCode", imgCode);
    // The SMS request carries memberImei so the server can match the captcha text to the image
    // served for that device.
    params.put("isNotRegister", 0);
    params.put("memberImei", memberImei);

    JsonRestRequest request = new JsonRestRequest("http://server.example/service-app/app/v1/md/userReg/sendMessage", RequestMethod.POST, BaseEntity.class);
    requestSigned(0, params, request, new ResponseCallback<BaseEntity>() {
      @Override
      public void onSucceed(int what, Response<BaseEntity> response) {
        final BaseEntity entity = response.get();
        if ("000000".equals(entity.getCode())) {
          // 60000 ms in 1000 ms ticks gives 60 updates on tvGetCode; each successful send starts a
          // new timer.
          SmsCountDownTimer timer = new SmsCountDownTimer(tvGetCode, 60000L, 1000L);
          timer.start();
          ToastUtil.showShortToast(SetPayPwdActivity.this, "短信发送成功");
        } else {
          ToastUtil.showShortToast(SetPayPwdActivity.this, entity.errorMessage);
        }
      }

      @Override
      public void onFailed(int what, Response<BaseEntity> response) {
        ToastUtil.showShortToast(SetPayPwdActivity.this, R.string.error_please_check_network);
      }
    }, true, true);
  }

  /**
   * Called from initData and on each tap of the captcha image; the placeholder shows until the
   * image arrives.
   */
  private void loadCaptcha(Context mContext) {
    // 时间戳签名避免命中缓存，每次都重新拉取图形验证码
    Glide.with(mContext).load("http://server.example/service-app/app/get/coderedis?memberImei=" + memberImei)
        .placeholder(R.mipmap.click_get)
        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
        .into(ivIdentifyCode);
  }
}
