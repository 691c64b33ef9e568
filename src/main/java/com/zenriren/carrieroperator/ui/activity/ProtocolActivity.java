package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.yanzhenjie.nohttp.rest.Response;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.DialogUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import java.util.Map;

/**
 * 协议页：阅读协议、勾选同意后提交；签约与升级协议页共用
 */
public abstract class ProtocolActivity extends BaseActivity {

    /**
     * Package-private so subclasses and their listener classes in this package can use them.
     */
    CarrierToolbar cToolbar;
    WebView wvProtocol;
    LinearLayout llAgree;
    CheckBox cbProtocol;
    Button btnUp;
    Button btnSubmit;

    /** 协议页地址 */
    protected abstract String agreementUrl();

    /** 给按钮、标题栏和协议一行设置点击监听 */
    protected abstract void bindClicks();

    /** 标题栏“取消”时的确认文字 */
    protected abstract String cancelQuestion();

    /**
     * Sends this page's request; called only while the agreement box is checked.
     */
    protected abstract void submit();

    /** 结束本次流程 */
    protected abstract void leave();

    @Override
    protected void initViews() {
        cToolbar = (CarrierToolbar) findViewById(R.id.cToolbar);
        wvProtocol = (WebView) findViewById(R.id.wv_protocol);
        llAgree = (LinearLayout) findViewById(R.id.ll_agree);
        cbProtocol = (CheckBox) findViewById(R.id.cb_protocol);
        btnUp = (Button) findViewById(R.id.btn_up);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        // Runs after every view is looked up, so subclasses never bind a null view.
        bindClicks();
        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The submit button only follows later changes; its first state comes from the layout.
            btnSubmit.setEnabled(isChecked);
            btnSubmit.setBackgroundResource(isChecked ? R.drawable.text_blue_corner_20 : R.drawable.text_gray_corner_20);
        });

        wvProtocol.getSettings().setJavaScriptEnabled(true);
        wvProtocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the agreement open in this WebView, not in a browser.
                view.loadUrl(url);
                return true;
            }
        });
        wvProtocol.loadUrl(agreementUrl());
    }

    /**
     * 上一步 / 提交
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                finish();
                break;
            case R.id.btn_submit:
                // Checked again here, so submit never runs unchecked, whatever state the button
                // started in.
                if (cbProtocol.isChecked()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 标题栏返回
     */
    void onSecondClicked(View view) {
        finish();
    }

    /**
     * 标题栏“取消”：确认后放弃本次流程
     */
    void onThirdClicked(View view) {
        DialogUtil.showDialog(this, "提示", cancelQuestion(), "确定", "取消", (dialog, which) -> {
            dialog.dismiss();
            leave();
        }).show();
    }

    /**
     * 点击协议一行切换勾选
     */
    void onFourthClicked(View view) {
        cbProtocol.setChecked(!cbProtocol.isChecked());
    }

    /**
     * 签名提交；成功时提示 successText 并结束流程
     */
    protected void send(JsonRestRequest<BaseEntity> request, Map<String, Object> params, String successText) {
        requestSigned(0, params, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity entity = response.get();
                // A null body shows nothing and keeps the page open.
                if (entity == null) {
                    return;
                }
                // Only "000000" ends the flow.
                if ("000000".equals(entity.code)) {
                    ToastUtil.showShortToast(ProtocolActivity.this, successText);
                    leave();
                } else if ("1000000".equals(entity.code)) {
                    ToastUtil.showShortToast(ProtocolActivity.this, entity.errorMessage);
                    startActivity(new Intent(ProtocolActivity.this, LoginActivity.class));
                    SessionUtil.logout(ProtocolActivity.this);
                } else {
                    ToastUtil.showShortToast(ProtocolActivity.this, entity.errorMessage);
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
        // Null if initViews never ran or this already ran. Detached from its parent before
        // destroy, then dropped.
        if (wvProtocol != null) {
            wvProtocol.setWebViewClient(null);
            ((ViewGroup) wvProtocol.getParent()).removeView(wvProtocol);
            wvProtocol.destroy();
            wvProtocol = null;
        }
    }
}
