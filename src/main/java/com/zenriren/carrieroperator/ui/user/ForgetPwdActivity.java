/*
 * Drives a password reset for a partner account through three network steps chained by shared
 * fields. Tapping the SMS-code text first checks the captcha and operator id and stores them in
 * imgCode and operatorId. It then looks up the account's mobile number into userPhone and only
 * after that requests an SMS code. Tapping the update button checks the password fields and sends
 * the encrypted password with userPhone, operatorId and the SMS code. A captcha image keyed by the
 * device id in memberImei is loaded at start and on tap, and a popup lists accounts saved as a
 * comma-joined preference.
 */
package com.zenriren.carrieroperator.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.entity.PhoneEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.DeviceInfo;
import com.zenriren.carrieroperator.util.ImageViewUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.PasswordValidator;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.SmsCountDownTimer;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.et_phone)
    AutoCompleteTextView etPhone;
    @BindView(R.id.et_identify_code)
    AutoCompleteTextView etIdentifyCode;
    @BindView(R.id.tv_identify_code)
    TextView tvIdentifyCode;
    @BindView(R.id.et_pwd)
    AutoCompleteTextView etPwd;
    @BindView(R.id.et_repwd)
    AutoCompleteTextView etRepwd;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.btn_update)
    Button btnLogin;
    @BindView(R.id.et_check_code)
    AutoCompleteTextView etCheckCode;
    @BindView(R.id.iv_identify_code)
    ImageView ivIdentifyCode;
    @BindView(R.id.middle_lin)
    LinearLayout middleLin;
    @BindView(R.id.iv_login_account)
    ImageView ivLoginAccount;
    @BindView(R.id.layout_account_bottom)
    LinearLayout mAccountBottomLin;
    /**
     * Device id set in initData; it is part of the captcha URL and is sent with the SMS request,
     * so it must be set before loadCaptcha runs.
     */
    private String memberImei;
    private String operatorId;//合伙人编号
    private String[] accounts;
    /**
     * Mobile number returned by the phone lookup; it stays null until that lookup succeeds and is
     * then sent with both the SMS request and the reset.
     */
    private String userPhone;
    private String imgCode;//图形验证码
    private RecyclerView accountRecycler;
    /**
     * Built on the first expansion and reused afterwards; ForgetPwdAccountAdapter dismisses it
     * directly.
     */
    PopupWindow accountPopup;
    RecyclerView.Adapter accountAdapter;
    /**
     * Tracks whether the arrow is rotated to 180 degrees; resetLayoutState sets it back to false.
     */
    boolean accountExpanded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        cToolbar.getBtnLeft().setOnClickListener(view -> finish());
        tvIdentifyCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        InputFilterUtil.setInputFilter(etPhone, 20);
        InputFilterUtil.setInputFilter(etPwd, 18);
        InputFilterUtil.setInputFilter(etRepwd, 18);
        // Prefills the field with the first saved account, e.g. "a,b" puts "a" in etPhone with the
        // cursor at its end.
        String values = (String) PrefsUtil.getValue(this, "all_login_account", "");
        if (!TextUtils.isEmpty(values)) {
            String[] split = values.split(",");
            etPhone.setText(split[0]);
            etPhone.setSelection(split[0].length());
        }
    }

    @Override
    protected void initData() {
        // memberImei is assigned before loadCaptcha because the captcha URL is built from it.
        String deviceId= DeviceInfo.getDeviceId2(this);
        memberImei=deviceId;//设备号
        loadCaptcha(this);
    }

    @OnClick({R.id.iv_login_account,R.id.iv_identify_code, R.id.tv_identify_code, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_account:
                KeyboardHelper.hideKeyboard(this, ivLoginAccount);
                // Collapsing only rotates the arrow back and clears the flag; expanding also opens
                // the account popup.
                if (accountExpanded) {
                    ImageViewUtil.rotateImage(ivLoginAccount, 0.0F);
                    accountExpanded = false;
                } else {
                    ImageViewUtil.rotateImage(ivLoginAccount, 180.0F);
                    accountExpanded = true;
                    showAccountPopup();
                }
                break;
            case R.id.iv_identify_code:
                loadCaptcha(this);
                break;
            case R.id.tv_identify_code:
                // Captcha text and operator id are kept in fields because the chained callbacks of
                // requestOperatorPhone and the later reset request read them.
                imgCode = etCheckCode.getText().toString();
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtil.showShortToast(this, "请输入图形验证码");
                    return;
                }
                operatorId = etPhone.getText().toString();
                if (TextUtils.isEmpty(operatorId)) {
                    ToastUtil.showShortToast(this, "请输入合伙人编号");
                    return;
                }
                requestOperatorPhone(); //根据合伙人编号查询手机号
                break;
            case R.id.btn_update:
                // This text is only checked for emptiness; the request below sends operatorId and
                // userPhone as stored by the last SMS-code request.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, "请输入合伙人编号");
                    return;
                }
                String code = etIdentifyCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(this, "请输入短信验证码");
                    return;
                }
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShortToast(this, "请输入密码");
                    return;
                }
                if (!PasswordValidator.isValid(pwd)) {
                    ToastUtil.showShortToast(this, getString(R.string.user_login_pwd_error));
                    return;
                }
                String rePwd = etRepwd.getText().toString();
                if (TextUtils.isEmpty(rePwd)) {
                    ToastUtil.showShortToast(this, "请确认密码");
                    return;
                }
                if (!PasswordValidator.isValid(pwd)) {
                    ToastUtil.showShortToast(this, getString(R.string.user_login_pwd_error));
                    return;
                }
                if (!pwd.equals(rePwd)) {
                    ToastUtil.showLongToast(this, getString(R.string.user_forgot_pwd_not_equal));
                    return;
                }
                Map<String, Object> paramsMap = new HashMap<>();
                try {
                    // Only the password is encrypted; if encryption throws, the stack trace is
                    // printed and no request is sent.
                    String pwd1 = AesUtil.encrypt(pwd, AesUtil.aesKey, AesUtil.aesIv);
                    paramsMap.put("Password", pwd1);
                    paramsMap.put("userphone", userPhone);
                    paramsMap.put("code", code);
                    paramsMap.put("showOperatorId", operatorId);
                    submitPasswordReset(paramsMap); //提交密码重置
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // 账号展示窗口
    private void showAccountPopup() {
        // Returns without showing anything when no accounts are saved.
        String values = (String) PrefsUtil.getValue(this, "all_login_account", "");
        if (TextUtils.isEmpty(values)) {
            return;
        }
        accounts = values.split(",");
        // Hides the bottom layout while the list is open; resetLayoutState makes it visible again.
        mAccountBottomLin.setVisibility(View.GONE);
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_forget_account, null);
        if (accountPopup == null) {
            // The size is fixed when the popup is first built: with more than five accounts, e.g.
            // six, the height is 670 pixels, otherwise it wraps its content, and later calls reuse
            // that window and its list.
            if (accounts.length > 5) {
                accountPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, 670);
            } else {
                accountPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            accountPopup.setFocusable(true);
            accountPopup.setOutsideTouchable(true);
            // A background is set so outside touches can dismiss the window, which older platform
            // versions require.
            accountPopup.setBackgroundDrawable(new BitmapDrawable());
            accountRecycler = (RecyclerView) popupView.findViewById(R.id.rv_login_account);
            // The layout manager is attached before refreshAccountList sets the adapter, since a
            // RecyclerView lays out no rows without one.
            accountRecycler.setLayoutManager(new LinearLayoutManager(this));
            refreshAccountList();
            accountPopup.setOnDismissListener(ForgetPwdDismissListener.create(this));
        }
        // Anchored below etPhone and shifted 66 pixels to the right.
        accountPopup.showAsDropDown(etPhone, 66, 0);

    }

    /**
     * Undoes what showAccountPopup and the expand branch of onViewClicked changed when the list
     * was opened.
     */
    void resetLayoutState() {
        mAccountBottomLin.setVisibility(View.VISIBLE);
        ImageViewUtil.rotateImage(ivLoginAccount, 0.0F);
        accountExpanded = false;
    }

    /**
     * 提交密码重置
     */
    private void submitPasswordReset(Map<String, Object> paramsMap) {
        requestSigned(0, paramsMap, new JsonRestRequest("http://api.carrier.example/carrier-app/app/v1/Amd/operator/forgetPasswords", RequestMethod.POST, BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity entityBean = response.get();
                // A code of "000000" is the success result in every callback here; any other code
                // shows the server's errorMessage.
                if ("000000".equals(entityBean.getCode())) {
                    ToastUtil.showShortToast(ForgetPwdActivity.this, "修改成功");
                    // Calls ActivityStack.finishAll, opens the login screen and then ends the
                    // stored session, so the user signs in again with the new password.
                    ActivityStack.finishAll();
                    Intent intent = new Intent(ForgetPwdActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SessionUtil.logout(ForgetPwdActivity.this);
                } else {
                    ToastUtil.showShortToast(ForgetPwdActivity.this, entityBean.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
            }
        }, false, true);
    }

    /**
     * 请求手机号接口，保存手机号
     */
    private void requestOperatorPhone() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cOperatorId", operatorId);
        // The lookup sends the operator id as cOperatorId; sendVerifyCode is called only from its
        // success branch, so an SMS is requested only for a number the server returned.
        requestSigned(0, paramsMap, new JsonRestRequest("http://api.carrier.example/carrier-app/app/v1/md/operator/operatorPhone", RequestMethod.POST, PhoneEntity.class),
                new ResponseCallback<PhoneEntity>() {
                    @Override
                    public void onSucceed(int what, Response<PhoneEntity> response) {
                        PhoneEntity phoneEntity = response.get();
                        if ("000000".equals(phoneEntity.getCode())) {
                            // Stored in the field because the later reset request in onViewClicked
                            // sends it again.
                            userPhone = phoneEntity.data.mobile;

                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("memberImei",memberImei);
                            paramsMap.put("imgCode", imgCode);
                            paramsMap.put("userphone", userPhone);
                            paramsMap.put("isNotRegister", 0);

                            sendVerifyCode(paramsMap); //发送验证码
                        } else {
                            ToastUtil.showShortToast(ForgetPwdActivity.this, phoneEntity.errorMessage);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<PhoneEntity> response) {
                    }
                }, false, true);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(Map<String, Object> map) {
        requestSigned(0, map, new JsonRestRequest("http://api.carrier.example/carrier-app/app/v1/md/userReg/sendMessage", RequestMethod.POST, BaseEntity.class),
                new ResponseCallback<BaseEntity>() {

                    @Override
                    public void onSucceed(int what, Response<BaseEntity> response) {
                        BaseEntity baseEntity = response.get();
                        if ("000000".equals(baseEntity.getCode())) {
                            // Starts SmsCountDownTimer on the code text with 60 * 1000 = 60000 and
                            // 1000 as its two durations.
                            SmsCountDownTimer countDownTimer = new SmsCountDownTimer(tvIdentifyCode, 60 * 1000, 1000);
                            countDownTimer.start();
                            ToastUtil.showLongToast(ForgetPwdActivity.this, getString(R.string.send_pincode_success));
                        } else {
                            ToastUtil.showLongToast(ForgetPwdActivity.this, baseEntity.errorMessage);
                            // On refusal a fresh captcha is loaded and the typed text cleared, so
                            // the next attempt uses the new image.
                            loadCaptcha(ForgetPwdActivity.this);
                            etCheckCode.setText("");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<BaseEntity> response) {
                    }
                }, false, false);
    }

    private void loadCaptcha(Context context) {
        Glide.with(context)
                .load("http://api.carrier.example/carrier-app/app/get/coderedis?memberImei=" + memberImei)
                .error(R.mipmap.click_get)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))//当它是相同地址时，每次都重新加载
                .into(ivIdentifyCode);
    }

    /**
     * Wraps each saved string in an AccountItem in split order; the adapter is created on the
     * first call and attached to accountRecycler.
     */
    private void refreshAccountList() {
        List<AccountItem> accountList = new ArrayList<>();
        for (String account : accounts) {
            AccountItem accountItem = new AccountItem();
            accountItem.account = account;
            accountList.add(accountItem);
        }
        if (accountAdapter == null) {
            accountAdapter = new ForgetPwdAccountAdapter(this, accountList);
            accountRecycler.setAdapter(accountAdapter);
        } else {
            accountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One row of the account popup, holding the account string that is shown and written back to
     * etPhone.
     */
    class AccountItem {
        public String account;
    }
}
