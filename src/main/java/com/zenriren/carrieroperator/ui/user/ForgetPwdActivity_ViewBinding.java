/*
 * Connects ForgetPwdActivity to its layout: the constructor finds each view by id in source, casts
 * it and stores it in the activity's field. On the four clickable views it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept in this
 * object so unbind can detach their listeners. unbind clears every field it set, removes the
 * listeners and drops the target, so it can run only once.
 */
package com.zenriren.carrieroperator.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private ForgetPwdActivity target;

    private View viewTvIdentifyCode;
    private View viewBtnUpdate;
    private View viewIvIdentifyCode;
    private View viewIvLoginAccount;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AutoCompleteTextView.class);
        target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", AutoCompleteTextView.class);
        // findRequiredView runs before castView so the view can be kept for unbind and given a
        // listener; the description string names the field and method for the error raised when
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_identify_code, "field 'tvIdentifyCode' and method 'onViewClicked'");
        target.tvIdentifyCode = Utils.castView(view, R.id.tv_identify_code, "field 'tvIdentifyCode'", TextView.class);
        viewTvIdentifyCode = view;
        // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked,
        // which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AutoCompleteTextView.class);
        target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", AutoCompleteTextView.class);
        target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnLogin' and method 'onViewClicked'");
        // The update button is stored in btnLogin; onViewClicked tells it apart by
        // R.id.btn_update.
        target.btnLogin = Utils.castView(view, R.id.btn_update, "field 'btnLogin'", Button.class);
        viewBtnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_identify_code, "field 'ivIdentifyCode' and method 'onViewClicked'");
        target.ivIdentifyCode = Utils.castView(view, R.id.iv_identify_code, "field 'ivIdentifyCode'", ImageView.class);
        viewIvIdentifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.middleLin = Utils.findRequiredViewAsType(source, R.id.middle_lin, "field 'middleLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_login_account, "field 'ivLoginAccount' and method 'onViewClicked'");
        target.ivLoginAccount = Utils.castView(view, R.id.iv_login_account, "field 'ivLoginAccount'", ImageView.class);
        viewIvLoginAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only assigned, so unbind merely nulls their fields.
        target.mAccountBottomLin = Utils.findRequiredViewAsType(source, R.id.layout_account_bottom, "field 'mAccountBottomLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cToolbar = null;
        target.etPhone = null;
        target.etIdentifyCode = null;
        target.tvIdentifyCode = null;
        target.etPwd = null;
        target.etRepwd = null;
        target.forgetPwd = null;
        target.btnLogin = null;
        target.etCheckCode = null;
        target.ivIdentifyCode = null;
        target.middleLin = null;
        target.ivLoginAccount = null;
        target.mAccountBottomLin = null;

        // Listeners are removed through the views kept here because the activity fields were
        // already nulled above.
        viewTvIdentifyCode.setOnClickListener(null);
        viewTvIdentifyCode = null;
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
        viewIvIdentifyCode.setOnClickListener(null);
        viewIvIdentifyCode = null;
        viewIvLoginAccount.setOnClickListener(null);
        viewIvLoginAccount = null;
    }
}
