package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BaseParams;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.MyOneLineView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @描述 合伙人基础参数界面：运营模式、分成比例与辖区商户、会员个数
 */
public class BaseParamsActivity extends BaseActivity {

    CarrierToolbar tbBKToolbar;
    ScrollView scrollView;
    LinearLayout llParams;
    LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_params;
    }

    @Override
    protected void initViews() {
        tbBKToolbar = (CarrierToolbar) findViewById(R.id.tbBKToolbar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        llParams = (LinearLayout) findViewById(R.id.ll_params);
        tbBKToolbar.getBtnLeft().setOnClickListener(BaseParamsClickListener.create(this));
        // Loading is the default, so a spinner shows until loadParams answers.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(scrollView, BaseParamsReloadListener.create(this));
    }

    @Override
    protected void initData() {
        loadParams();
    }

    public void onViewClicked(View view) {
        if (view == tbBKToolbar.getBtnLeft()) {
            finish();
        }
    }

    /**
     * LoadSir 重试：显示加载中并重新请求
     */
    public void onReload(View view) {
        loadService.showCallback(LoadingCallback.class);
        loadParams();
    }

    /**
     * An empty string is sent when no cOperatorId is stored.
     */
    final void loadParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        requestSigned(0, map,
                new JsonRestRequest<>("http://api.example/service-app/app/v1/md/operator/baseParams",
                        RequestMethod.POST, BaseParams.class),
                new ResponseCallback<BaseParams>() {
                    @Override
                    public void onSucceed(int what, Response<BaseParams> response) {
                        BaseParams params = response.get();
                        String code = params.getCode();
                        // Codes are checked before data, so these codes win even when data is
                        // present. 1000000 shows the server message, opens login and logs out.
                        if ("1000000".equals(code)) {
                            ToastUtil.showShortToast(BaseParamsActivity.this, params.getErrorMessage());
                            startActivity(new Intent(BaseParamsActivity.this, LoginActivity.class));
                            SessionUtil.logout(BaseParamsActivity.this);
                        } else if ("1000001".equals(code)) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else if ("119119".equals(code) || "1003".equals(code)) {
                            loadService.showCallback(EmptyCallback.class);
                        } else if (params.getData() == null) {
                            // Any other code that comes without data is shown as a load error.
                            loadService.showCallback(ErrorCallback.class);
                        } else {
                            loadService.showSuccess();
                            showParams(params.getData());
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<BaseParams> response) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }, true, false);
    }

    private void showParams(BaseParams.DataEntity data) {
        // Clears the earlier rows so that a reload does not add them a second time.
        llParams.removeAllViews();
        // Up to four decimals with trailing zeros dropped: 0.1000 shows as 0.1, and 1.0 shows as
        // 1.
        DecimalFormat ratio = new DecimalFormat("0.####");
        addRow("合伙人编号", data.getCOperatorId());
        addRow("运营模式", operatorTypeName(data.getOperatorType()));
        // isDisplay 为 1 时才显示分成比例
        if (data.getIsDisplay() == 1) {
            addRow("介绍人比例", ratio.format(data.getJieShaoRenBiLi()));
            addRow("代理比例", ratio.format(data.getDaiLiBiLi()));
            addRow("服务中心比例", ratio.format(data.getSerCenBiLi()));
        }
        addRow("商户个数", String.valueOf(data.getSupplierNumber()));
        addRow("会员个数", String.valueOf(data.getMemberNumber()));
    }

    private void addRow(String title, String content) {
        llParams.addView(new MyOneLineView(this)
                .setContent(0, title, content, false)
                .setFlags(false, true));
    }

    private static String operatorTypeName(int operatorType) {
        switch (operatorType) {
            case 1:
                return "董事级合伙人";
            case 2:
                return "理事级合伙人";
            case 3:
                return "企业级合伙人";
            case 4:
                return "区县级代理";
            case 5:
                return "市级代理";
            case 6:
                return "省级代理";
            case 7:
                return "总公司";
            case 11:
                return "街区代理";
            // Types 8 to 10 and any unknown value show an empty content cell, not the number.
            default:
                return "";
        }
    }
}
