/*
 * Screen for changing the payment password. It reads three fields and checks them in a fixed
 * order, and the first failing check shows one toast and stops. Only when every check passes does
 * it encrypt the old and new values and post them with the stored operator id. On the success code
 * the screen closes. Any other code shows the server's message, and a transport failure shows a
 * generic network error.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.http.EntityRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.PasswordValidator;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

public class UpdatePayPwdActivity extends BaseActivity {
    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.et_old_pwd)
    AutoCompleteTextView etOldPwd;
    @BindView(R.id.et_new_pwd)
    AutoCompleteTextView etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    AutoCompleteTextView etConfirmPwd;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Set in onViewClicked and read in submitUpdate, so submitUpdate relies on the click handler
     * having filled them just before it runs.
     */
    private String oldPwd;
    private String newPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pay_pwd;
    }

    @Override
    protected void initViews() {
        // Each of the three fields gets the same value, 6, from InputFilterUtil, where the
        // login-password screen passes 18.
        InputFilterUtil.setInputFilter(etOldPwd, 6);
        InputFilterUtil.setInputFilter(etNewPwd, 6);
        InputFilterUtil.setInputFilter(etConfirmPwd, 6);
       cToolbar.getBtnLeft().setOnClickListener(UpdatePayPwdClickListener.create(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Fields are checked old, new, then confirm, and each is tested for empty before
     * PasswordValidator, so an empty field gets its own message rather than the format message. If
     * all three pass the validator but new and confirm differ, only the mismatch toast appears and
     * nothing is sent.
     */
    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        oldPwd = etOldPwd.getText().toString();
        newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showShortToast(this, "旧密码不能为空");
        } else if (!PasswordValidator.isValid(oldPwd)) {
            ToastUtil.showShortToast(this, getString(R.string.pay_pwd_regular_toast));
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showShortToast(this, "新密码不能为空");
        } else if (!PasswordValidator.isValid(newPwd)) {
            ToastUtil.showShortToast(this, getString(R.string.pay_pwd_regular_toast));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.showShortToast(this, "请确认新密码");
        } else if (!PasswordValidator.isValid(confirmPwd)) {
            ToastUtil.showShortToast(this, getString(R.string.pay_pwd_regular_toast));
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showShortToast(this, getString(R.string.user_forgot_pwd_not_equal));
        } else {
            submitUpdate();
        }
    }

    private void submitUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        // The member id is read from preferences under "cOperatorId", falling back to an empty
        // string when nothing is stored.
        map.put("memberId", PrefsUtil.getValue(this, "cOperatorId", ""));
        try {
            // Both passwords are encrypted with AesUtil's key and IV before they go into the body,
            // so the map never holds them as typed.
            map.put("oldPassword", AesUtil.encrypt(oldPwd, AesUtil.aesKey, AesUtil.aesIv));
            map.put("newPassword", AesUtil.encrypt(newPwd, AesUtil.aesKey, AesUtil.aesIv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestSigned(0, map,
                new EntityRequest("https://api.example/app-service/app/v1/Amd/find/updatapaypwd",
                        RequestMethod.POST, BaseEntity.class),
                new ResponseCallback<BaseEntity>() {
                    @Override
                    public void onSucceed(int what, Response<BaseEntity> response) {
                        BaseEntity entity = response.get();
                        // Only the exact code "000000" counts as success. The literal sits on the
                        // left, so a null code falls to the error branch instead of throwing.
                        if ("000000".equals(entity.getCode())) {
                            ToastUtil.showShortToast(UpdatePayPwdActivity.this, "修改成功");
                            UpdatePayPwdActivity.this.finish();
                        } else {
                            ToastUtil.showShortToast(UpdatePayPwdActivity.this, entity.errorMessage);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<BaseEntity> response) {
                        ToastUtil.showShortToast(UpdatePayPwdActivity.this, R.string.error_please_check_network);
                    }
                }, true, true
        );
    }
}
