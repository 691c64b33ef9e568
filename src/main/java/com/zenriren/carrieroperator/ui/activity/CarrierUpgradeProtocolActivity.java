package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;

import com.yanzhenjie.nohttp.RequestMethod;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.util.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人升级协议：阅读协议、勾选同意后提交升级（追加金额与对冲方式来自升级页）
 */
public class CarrierUpgradeProtocolActivity extends ProtocolActivity {

    private String duiChongType; //对冲类型
    private int optSrcType;    //直属对接标记
    private String payFees;   //追加金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_upgrade_protocol;
    }

    @Override
    protected String agreementUrl() {
        return "http://b.example/partner-app/app/v1/operatorUpgradeAgreement.html";
    }

    @Override
    protected void bindClicks() {
        btnUp.setOnClickListener(CarrierUpgradeProtocolClickListener.create(this));
        btnSubmit.setOnClickListener(CarrierUpgradeProtocolClickListener.create(this));
        cToolbar.getBtnLeft().setOnClickListener(CarrierUpgradeProtocolSecondClickListener.create(this));
        cToolbar.getTvRight().setOnClickListener(CarrierUpgradeProtocolThirdClickListener.create(this));
        llAgree.setOnClickListener(CarrierUpgradeProtocolFourthClickListener.create(this));
    }

    @Override
    protected String cancelQuestion() {
        return "确定放弃本次合伙人升级吗？";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        duiChongType = intent.getStringExtra("duichong");
        optSrcType = intent.getIntExtra("optSrcType", 0);
        payFees = intent.getStringExtra("payFees");
    }

    /**
     * 提交合伙人升级：升级页以 type 1 核对过的追加，这里以 type 0 提交
     */
    @Override
    protected void submit() {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("https://b.example/partner-app/app/v1/md/operator/operatorZhuiJia",
                RequestMethod.POST, BaseEntity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("type", 0);
        params.put("payFees", payFees);
        params.put("isNotDuiChong", duiChongType);
        params.put("optSrcType", optSrcType);
        send(request, params, "升级提交成功");
    }

    /**
     * 结束升级：关闭升级页（CarrierUpgradeActivity 收到 "2" 时关闭）和本页
     */
    @Override
    protected void leave() {
        EventBus.getDefault().post("2");
        finish();
    }
}
