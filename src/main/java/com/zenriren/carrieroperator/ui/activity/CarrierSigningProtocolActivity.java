package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.util.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人签约协议：阅读协议、勾选同意后提交签约表单（carrierData）
 */
public class CarrierSigningProtocolActivity extends ProtocolActivity {

    /** 表单里的图片路径，以文件上传，不参与签名 */
    private static final String[] FILE_KEYS = {"farenzizhi", "yunyingshangShenFenZhengZhengMianFile",
            "yunyingshangShenFenZhengFanMianFile", "yunyingshangShouChiShenFenZhengzhengmianFile"};

    private Map<String, String> carrierData;
    private String fromType;    //跳转类型(2:注册网签)

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_signing_protocol;
    }

    @Override
    protected String agreementUrl() {
        return "http://api.carrier.example/carrier-app/app/v1/operatorAgreement.html";
    }

    @Override
    protected void bindClicks() {
        btnUp.setOnClickListener(CarrierSigningProtocolClickListener.create(this));
        btnSubmit.setOnClickListener(CarrierSigningProtocolClickListener.create(this));
        cToolbar.getBtnLeft().setOnClickListener(CarrierSigningProtocolSecondClickListener.create(this));
        cToolbar.getTvRight().setOnClickListener(CarrierSigningProtocolThirdClickListener.create(this));
        llAgree.setOnClickListener(CarrierSigningProtocolFourthClickListener.create(this));
    }

    @Override
    protected String cancelQuestion() {
        return "确定放弃本次合伙人网签吗？";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        fromType = intent.getStringExtra("fromType");
        String json = intent.getStringExtra("carrierData");
        // Missing or empty carrierData, or JSON null, yields an empty form rather than null.
        carrierData = TextUtils.isEmpty(json) ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {
                }.getType());
        if (carrierData == null) {
            carrierData = new HashMap<>();
        }
    }

    /**
     * 提交合伙人签约：表单字段签名提交，图片作为文件上传
     */
    @Override
    protected void submit() {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/operator/operatorAdd",
                RequestMethod.POST, BaseEntity.class);
        Map<String, Object> params = new HashMap<>(carrierData);
        // A cOperatorId already in the form takes precedence over the stored one.
        if (!params.containsKey("cOperatorId")) {
            params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        }
        for (String key : FILE_KEYS) {
            // Removed from params whether or not a path is set, so a file key is never sent as a
            // text field.
            Object path = params.remove(key);
            if (path != null && !TextUtils.isEmpty(path.toString())) {
                request.add(key, new File(path.toString()));
            }
        }
        // 150 seconds, allowing time for up to four image uploads.
        request.setConnectTimeout(150000);
        send(request, params, "签约提交成功");
    }

    /**
     * 结束网签：首页回到第一个标签；注册网签时一并关闭注册和签约页，否则清空合伙人网签页的表单
     */
    @Override
    protected void leave() {
        EventBus.getDefault().post("carrier");
        // fromType "2" posts "2"; any other or missing value posts "3".
        EventBus.getDefault().post("2".equals(fromType) ? "2" : "3");
        finish();
    }
}
