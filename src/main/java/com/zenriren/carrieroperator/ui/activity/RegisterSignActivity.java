/*
 * Runs a phone sign-up screen that needs an image captcha and an SMS code before it opens
 * CarrierSignActivity. The captcha is loaded for the device identifier at start and reloaded on
 * tap. The SMS link and the confirm button each check their inputs and call checkPhone, with type
 * 1 for the SMS link and 0 for confirm. When the response code matches, type 1 goes on to
 * sendSmsCode, which starts a countdown, and type 0 opens the signing screen with the phone.
 * EventBus registration lasts from initViews to onDestroy, and a posted string "2" closes the
 * screen.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.DeviceInfo;
import com.zenriren.carrieroperator.util.DialogUtil;
import com.zenriren.carrieroperator.util.SmsCountDownTimer;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterSignActivity extends BaseActivity {

    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.iv_identify_code)
    ImageView ivIdentifyCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Set on confirm and sent as the vipPhone extra when checkPhone with type 0 succeeds.
     */
    private String phone;
    /**
     * smsPhone and imageCode are captured on the SMS-link tap and read again in checkPhone's type
     * 1 callback. Edits made to the inputs while that request is pending therefore don't change
     * what sendSmsCode sends.
     */
    private String smsPhone;
    private String imageCode;
    /**
     * Set in initData and sent as memberImei in both the captcha URL and the SMS request, so both
     * carry the same value.
     */
    private String deviceImei;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_sign;
    }

    @Override
    protected void initViews() {
        // Registering here is what lets finishPage receive posted strings; onDestroy undoes it.
        de.greenrobot.event.EventBus.getDefault().register(this);
        cToolbar.getBtnLeft().setOnClickListener(RegisterSignClickListener.create(this));
    }

    @Override
    protected void initData() {
        // Must be set before loadCaptcha, which builds its URL from deviceImei. A null value would
        // be appended as the text "null".
        deviceImei=DeviceInfo.getDeviceId2(this);
        loadCaptcha(this);
    }

    private void loadCaptcha(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.carrier.example/carrier-app/app/get/coderedis").append("?memberImei=").append(deviceImei);
        // The timestamp signature gives every load a new cache key, so each call fetches a fresh
        // image instead of reusing Glide's cached one. If loading fails, the click_get image is
        // shown.
        Glide.with(context).load(sb.toString())
                .error(R.mipmap.click_get)
                .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(ivIdentifyCode);
    }

    @OnClick({R.id.btn_confirm, R.id.iv_identify_code, R.id.tv_sms_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Checks the phone, then the image code, then the SMS code, and stops at the first
                // empty one with a toast. Only the phone and SMS code are sent; checkPhone adds
                // type 0.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                } else {
                    String imageVerifyCode = etIdentifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(imageVerifyCode)) {
                        ToastUtil.showShortToast(this, "图形验证码不能为空");
                    } else {
                        String pinCode = etSmsCode.getText().toString().trim();
                        if (TextUtils.isEmpty(pinCode)) {
                            ToastUtil.showShortToast(this, "短信验证码不能为空");
                            return;
                        }
                        Map<String, Object> requestMap = new HashMap<>();
                        requestMap.put("phone", phone);
                        requestMap.put("code", pinCode);
                        checkPhone(requestMap, 0);
                    }
                }
                break;

            case R.id.iv_identify_code:
                loadCaptcha(this);
                break;

            case R.id.tv_sms_code:
                smsPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(smsPhone)) {
                    ToastUtil.showShortToast(this, "请输入手机号");
                } else {
                    // Only a lower bound is checked. For example, a 7-character entry is rejected,
                    // while any entry of 11 or more characters moves on to the image-code check.
                    if (smsPhone.length() < 11) {
                        ToastUtil.showShortToast(this, "手机号为11位数字");
                    } else {
                        imageCode = etIdentifyCode.getText().toString().trim();
                        if (TextUtils.isEmpty(imageCode)) {
                            ToastUtil.showShortToast(this, "图形验证码不能为空");
                        } else {
                            // For example, the SMS path sends phone, the image code as "code", and
                            // type 1 (added in checkPhone).
                            Map<String, Object> requestMap = new HashMap<>();
                            requestMap.put("phone", smsPhone);
                            requestMap.put("code", imageCode);
                            checkPhone(requestMap, 1);
                        }
                    }
                }
                break;
        }

    }

    private void sendSmsCode(Map<String, Object> requestMap) {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/userReg/sendMessage",
                RequestMethod.POST, BaseEntity.class);
        // A signed POST with request id 0. A failed request leaves the screen unchanged because
        // onFailed is empty.
        requestSigned(0, requestMap, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity smsCode = response.get();
                if ("000000".equals(smsCode.getCode())) {
                    // Counts down 60 seconds in 1-second ticks on tvSmsCode. The countdown starts
                    // only on the matching code, so a rejected send leaves the link as it was.
                    SmsCountDownTimer smsCountDownTimer = new SmsCountDownTimer(tvSmsCode, 60 * 1000, 1000);
                    smsCountDownTimer.start();
                    ToastUtil.showLongToast(RegisterSignActivity.this, getString(R.string.send_pincode_success));
                } else {
                    ToastUtil.showLongToast(RegisterSignActivity.this, smsCode.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, false, false);
    }


    private void checkPhone(Map<String, Object> requestMap, int type) {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/operator/operatorZhuCePhone",
                RequestMethod.POST, BaseEntity.class);
        // The type is written into the caller's map, so it goes out alongside phone and code.
        requestMap.put("type",type);
        requestSigned(0, requestMap, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity baseEntity = response.get();
                if ("000000".equals(baseEntity.code)) {
                    // The callback captures type, so this branch follows whichever control started
                    // the request.
                    if (type==1){
                        Map<String, Object> map=new HashMap<>();
                        map.put("memberImei",deviceImei);
                        map.put("imgCode",imageCode);
                        map.put("userphone",smsPhone);
                        // isNotRegister is always 0 on this screen.
                        map.put("isNotRegister",0);
                        sendSmsCode(map);
                    }else if (type==0){
                        //下一步签约
                        Intent intent = new Intent(RegisterSignActivity.this, CarrierSignActivity.class);
                        intent.putExtra("vipPhone",phone);
                        intent.putExtra("fromType","2");
                        startActivity(intent);
                    }
                } else {
                    // Any other code shows the server's errorMessage in a dialog whose one button
                    // only dismisses it, and the user stays on this screen.
                    DialogUtil.showDialog(RegisterSignActivity.this, "", baseEntity.errorMessage, "知道了", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops EventBus from delivering to this activity after it is
        // gone.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @de.greenrobot.event.Subscribe
    public void finishPage(String type){
        // Any other posted string is ignored.
        if ("2".equals(type)) finish();
    }
}
