package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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

import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人升级协议：阅读协议、勾选同意后提交升级（追加金额与对冲方式来自升级页）
 */
public class CarrierUpgradeProtocolActivity extends BaseActivity {

    CarrierToolbar cToolbar;
    WebView wvProtocol;
    LinearLayout llAgree;
    CheckBox cbProtocol;
    Button btnUp;
    Button btnSubmit;
    private String duiChongType; //对冲类型
    private int optSrcType;    //直属对接标记
    private String payFees;   //追加金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_upgrade_protocol;
    }

    @Override
    protected void initViews() {
        cToolbar = (CarrierToolbar) findViewById(R.id.cToolbar);
        wvProtocol = (WebView) findViewById(R.id.wv_protocol);
        llAgree = (LinearLayout) findViewById(R.id.ll_agree);
        cbProtocol = (CheckBox) findViewById(R.id.cb_protocol);
        btnUp = (Button) findViewById(R.id.btn_up);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        btnUp.setOnClickListener(CarrierUpgradeProtocolClickListener.create(this));
        btnSubmit.setOnClickListener(CarrierUpgradeProtocolClickListener.create(this));
        cToolbar.getBtnLeft().setOnClickListener(CarrierUpgradeProtocolSecondClickListener.create(this));
        cToolbar.getTvRight().setOnClickListener(CarrierUpgradeProtocolThirdClickListener.create(this));
        llAgree.setOnClickListener(CarrierUpgradeProtocolFourthClickListener.create(this));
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
        wvProtocol.loadUrl("http://b.example/partner-app/app/v1/operatorUpgradeAgreement.html");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        duiChongType = intent.getStringExtra("duichong");
        optSrcType = intent.getIntExtra("optSrcType", 0);
        payFees = intent.getStringExtra("payFees");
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
                    submitUpgrade();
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
     * 标题栏“取消”：确认后放弃本次升级，连同升级页一起关闭
     */
    void onThirdClicked(View view) {
        DialogUtil.showDialog(this, "提示", "确定放弃本次合伙人升级吗？", "确定", "取消", (dialog, which) -> {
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
     * 提交合伙人升级：升级页以 type 1 核对过的追加，这里以 type 0 提交
     */
    private void submitUpgrade() {
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://b.example/partner-app/app/v1/md/operator/operatorZhuiJia",
                RequestMethod.POST, BaseEntity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("type", 0);
        params.put("payFees", payFees);
        params.put("isNotDuiChong", duiChongType);
        params.put("optSrcType", optSrcType);
        requestSigned(0, params, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity entity = response.get();
                if (entity == null) {
                    return;
                }
                if ("000000".equals(entity.code)) {
                    ToastUtil.showShortToast(CarrierUpgradeProtocolActivity.this, "升级提交成功");
                    leave();
                } else if ("1000000".equals(entity.code)) {
                    ToastUtil.showShortToast(CarrierUpgradeProtocolActivity.this, entity.errorMessage);
                    startActivity(new Intent(CarrierUpgradeProtocolActivity.this, LoginActivity.class));
                    SessionUtil.logout(CarrierUpgradeProtocolActivity.this);
                } else {
                    ToastUtil.showShortToast(CarrierUpgradeProtocolActivity.this, entity.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, false, true);
    }

    /**
     * 结束升级：关闭升级页（CarrierUpgradeActivity 收到 "2" 时关闭）和本页
     */
    private void leave() {
        EventBus.getDefault().post("2");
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
