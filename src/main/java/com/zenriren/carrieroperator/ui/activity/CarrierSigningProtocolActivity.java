package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.DialogUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人签约协议：阅读协议、勾选同意后提交签约表单（carrierData）
 */
public class CarrierSigningProtocolActivity extends BaseActivity {

    /** 表单里的图片路径，以文件上传，不参与签名 */
    private static final String[] FILE_KEYS = {"farenzizhi", "yunyingshangShenFenZhengZhengMianFile",
            "yunyingshangShenFenZhengFanMianFile", "yunyingshangShouChiShenFenZhengzhengmianFile"};

    CarrierToolbar cToolbar;
    WebView wvProtocol;
    LinearLayout llAgree;
    CheckBox cbProtocol;
    Button btnUp;
    Button btnSubmit;
    private Map<String, String> carrierData;
    private String fromType;    //跳转类型(2:注册网签)

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_signing_protocol;
    }

    @Override
    protected void initViews() {
        cToolbar = (CarrierToolbar) findViewById(R.id.cToolbar);
        wvProtocol = (WebView) findViewById(R.id.wv_protocol);
        llAgree = (LinearLayout) findViewById(R.id.ll_agree);
        cbProtocol = (CheckBox) findViewById(R.id.cb_protocol);
        btnUp = (Button) findViewById(R.id.btn_up);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        btnUp.setOnClickListener(CarrierSigningProtocolClickListener.create(this));
        btnSubmit.setOnClickListener(CarrierSigningProtocolClickListener.create(this));
        cToolbar.getBtnLeft().setOnClickListener(CarrierSigningProtocolSecondClickListener.create(this));
        cToolbar.getTvRight().setOnClickListener(CarrierSigningProtocolThirdClickListener.create(this));
        llAgree.setOnClickListener(CarrierSigningProtocolFourthClickListener.create(this));
        cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnSubmit.setEnabled(isChecked);
            btnSubmit.setBackgroundResource(isChecked ? R.drawable.text_blue_corner_20 : R.drawable.text_gray_corner_20);
        });

        wvProtocol.getSettings().setJavaScriptEnabled(true);
        wvProtocol.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wvProtocol.loadUrl("http://api.carrier.example/carrier-app/app/v1/operatorAgreement.html");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        fromType = intent.getStringExtra("fromType");
        String json = intent.getStringExtra("carrierData");
        carrierData = TextUtils.isEmpty(json) ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {
                }.getType());
        if (carrierData == null) {
            carrierData = new HashMap<>();
        }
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
                if (cbProtocol.isChecked()) {
                    submitSign();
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
     * 标题栏“取消”：确认后放弃本次网签
     */
    void onThirdClicked(View view) {
        DialogUtil.showDialog(this, "提示", "确定放弃本次合伙人网签吗？", "确定", "取消", (dialog, which) -> {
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
     * 提交合伙人签约：表单字段签名提交，图片作为文件上传
     */
    private void submitSign() {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/operator/operatorAdd",
                RequestMethod.POST, BaseEntity.class);
        Map<String, Object> params = new HashMap<>(carrierData);
        if (!params.containsKey("cOperatorId")) {
            params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        }
        for (String key : FILE_KEYS) {
            Object path = params.remove(key);
            if (path != null && !TextUtils.isEmpty(path.toString())) {
                request.add(key, new File(path.toString()));
            }
        }
        request.setConnectTimeout(150000);
        requestSigned(0, params, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity entity = response.get();
                if (entity == null) {
                    return;
                }
                if ("000000".equals(entity.code)) {
                    ToastUtil.showShortToast(CarrierSigningProtocolActivity.this, "签约提交成功");
                    leave();
                } else if ("1000000".equals(entity.code)) {
                    ToastUtil.showShortToast(CarrierSigningProtocolActivity.this, entity.errorMessage);
                    startActivity(new Intent(CarrierSigningProtocolActivity.this, LoginActivity.class));
                    SessionUtil.logout(CarrierSigningProtocolActivity.this);
                } else {
                    ToastUtil.showShortToast(CarrierSigningProtocolActivity.this, entity.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, false, true);
    }

    /**
     * 结束网签：首页回到第一个标签；注册网签时一并关闭注册和签约页，否则清空合伙人网签页的表单
     */
    private void leave() {
        EventBus.getDefault().post("carrier");
        EventBus.getDefault().post("2".equals(fromType) ? "2" : "3");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvProtocol != null) {
            wvProtocol.setWebViewClient(null);
            ((ViewGroup) wvProtocol.getParent()).removeView(wvProtocol);
            wvProtocol.destroy();
            wvProtocol = null;
        }
    }
}
