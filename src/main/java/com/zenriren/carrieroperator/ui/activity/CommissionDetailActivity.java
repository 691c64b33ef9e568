/*
 * Shows the details of one reward record fetched from the server. initViews sets up the toolbar
 * and reads the record id from the launching intent's "msgRemark3" extra. It also wraps
 * llMsgDetail in a LoadSir service that starts in the loading state. initData then calls
 * loadDetail, so initViews must run first or loadDetail would see a null id and a null service.
 * loadDetail posts the id; a "000000" code fills the text views and reveals the content, while any
 * other code or a failed request switches to the error view, from which onReload retries.
 */
package com.zenriren.carrieroperator.ui.activity;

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
import com.zenriren.carrieroperator.entity.MsgDetailEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;

public class CommissionDetailActivity extends BaseActivity{

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.tv_trade_state)
    TextView tvTradeState;
    @BindView(R.id.tv_trade_phone)
    TextView tvTradePhone;
    @BindView(R.id.tv_trade_carrier)
    TextView tvTradeCarrier;
    @BindView(R.id.tv_trade_name)
    TextView tvTradeName;
    @BindView(R.id.tv_trade_money)
    TextView tvTradeMoney;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;
    @BindView(R.id.ll_msg_detail)
    LinearLayout llMsgDetail;
    /**
     * Swaps llMsgDetail between the loading, empty, error and content states; each response path
     * of loadDetail ends by choosing one of them.
     */
    LoadService loadService;
    /**
     * Record id sent as the "id" request parameter; null if the intent carried no "msgRemark3"
     * extra.
     */
    private String msgRemark;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initViews() {

        tbBKToolbar.getTvTitle().setText("奖励详情");
        tbBKToolbar.getBtnLeft().setOnClickListener(CommissionDetailClickListener.create(this));

        msgRemark = getIntent().getStringExtra("msgRemark3");
        //数据加载时界面状态管理
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(llMsgDetail, CommissionDetailReloadListener.create(this));
    }

    /**
     * Closes the screen whichever view was clicked.
     */
    void onViewClicked(View view) {
        finish();
    }

    /**
     * Puts the loading view back before requesting again, so the error view is hidden while the
     * retry is in flight.
     */
    void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        loadDetail();
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    final void loadDetail(){
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", msgRemark);
        requestJson(0, param, new JsonRestRequest("http://api.carrier.example/mobile-app/app/v1/operator/push/details", RequestMethod.POST, MsgDetailEntity.class), new ResponseCallback<MsgDetailEntity>() {
            @Override
            public void onSucceed(int what, Response<MsgDetailEntity> response) {
                MsgDetailEntity detailEntity=response.get();
                // Only the "000000" code counts as success; the content view is revealed first and
                // the fields are filled in the same callback.
                if("000000".equals(detailEntity.getCode())){
                    loadService.showSuccess();
                    MsgDetailEntity.DataEntity msg=detailEntity.getData();
                    tvTradeNum.setText(msg.getOrderNo());
                    tvTradeTime.setText(msg.getOrderStateTime());
                    tvTradeName.setText(msg.getBusiness());
                    tvTradeState.setText(msg.getOrderStateName());
                    tvTradePhone.setText(msg.getMemberMobile());
                    tvTradeCarrier.setText(msg.getSupplierName());
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Formats with exactly two decimals and a "¥ " prefix, e.g. 12.5 becomes "¥
                    // 12.50" and 3 becomes "¥ 3.00".
                    tvTradeMoney.setText("¥ " + df.format(msg.getTotalMoney()));
                }else{
                    // A response that arrived but carries another code gets the error view plus
                    // the server's error message as a short toast.
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShortToast(CommissionDetailActivity.this,detailEntity.getErrorMessage());
                }

            }

            @Override
            public void onFailed(int what, Response<MsgDetailEntity> response) {
                // A failed request shows only the error view, with no toast.
                loadService.showCallback(ErrorCallback.class);

            }
        },true,false,false);
    }
}
