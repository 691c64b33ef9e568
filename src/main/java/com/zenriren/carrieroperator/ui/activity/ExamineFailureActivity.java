/*
 * Shows why an operator's review failed, fetched by a signed POST keyed by the operatorId extra. A
 * LoadSir service over the failure layout starts in the loading state. It switches to content when
 * data arrives, and to the error view on request failure or missing data; onReload retries. One
 * response code instead toasts the message, opens login and logs out.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.ExamineFailureProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

/**
 * 审核失败
 */
public class ExamineFailureActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;

    /**
     * Read from the "operatorId" extra and sent as supplierNo; null if the extra is absent.
     */
    private String operatorId;
    LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_fail;
    }

    @Override
    protected void initViews() {
        operatorId = getIntent().getStringExtra("operatorId");//运营商编号
        tbBKToolbar.getBtnLeft().setOnClickListener(ExamineFailureClickListener.create(this));
        // Loading is the default, so llFail stays covered until the first response; reloads are
        // routed through ExamineFailureReloadListener.
        loadService = new LoadSir
                .Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(llFail, ExamineFailureReloadListener.create(this));
    }

    /**
     * Finishes the activity whatever view is passed.
     */
    void onViewClicked(View view) {
        finish();
    }

    /**
     * The loading view is shown again before retrying, since this screen tracks no other load
     * state.
     */
    void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        requestData();
    }

    @Override
    protected void initData() {
        requestData();
    }

    //获取失败原因
    final void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("supplierNo", operatorId);
        requestSigned(0,
                map,
                new JsonRestRequest<ExamineFailureProtocol>("http://api.operator.example/mall-app/app/v1/md/popedom/nopass/info", RequestMethod.POST, ExamineFailureProtocol.class),
                new ResponseCallback<ExamineFailureProtocol>() {
                    @Override
                    public void onSucceed(int what, Response<ExamineFailureProtocol> response) {
                        ExamineFailureProtocol examine = response.get();
                        // This branch changes no LoadSir state, so the loading view remains while
                        // login opens.
                        if ("1000000".equals(examine.getCode())) {
                            ToastUtil.showShortToast(ExamineFailureActivity.this, examine.getErrorMessage());
                            startActivity(new Intent(ExamineFailureActivity.this, LoginActivity.class));
                            SessionUtil.logout(ExamineFailureActivity.this);
                        } else {
                            ExamineFailureProtocol.DataEntity data = examine.getData();
                            // Content is revealed before the text is set, and only when data is
                            // present; a null data block falls to the error view.
                            if (data != null) {
                                loadService.showSuccess();
                                tvFailReason.setText(data.getRemark());
                            } else {
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<ExamineFailureProtocol> response) {
                        // Any request failure shows the error view, whose reload goes through the
                        // listener registered in initViews.
                        loadService.showCallback(ErrorCallback.class);
                    }
                },
                true,
                false);
    }
}
