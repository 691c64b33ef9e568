package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.util.DatePicker;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

/**
 * 合伙人网签筛选：开始/结束日期、合伙人名称、手机号。Takes the current values as the extras start, end,
 * tradenum and phone and hands the edited ones back under the same keys with result code 1.
 * The toolbar listeners are FilterSignActivityFirstClickListener (back) and
 * FilterSignActivitySecondClickListener (reset); this class writes no lambdas.
 */
public class FilterSignActivity extends BaseActivity {
    CarrierToolbar tbBKToolbar;
    TextView tvSelectStart;
    TextView tvSelectEnd;
    EditText etCarrierName;
    EditText etTradePhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_sign;
    }

    @Override
    protected void initViews() {
        tbBKToolbar = (CarrierToolbar) findViewById(R.id.tbBKToolbar);
        tvSelectStart = (TextView) findViewById(R.id.tv_select_start);
        tvSelectEnd = (TextView) findViewById(R.id.tv_select_end);
        etCarrierName = (EditText) findViewById(R.id.et_carrier_name);
        etTradePhone = (EditText) findViewById(R.id.et_trade_phone);

        Intent intent = getIntent();
        String tradeNum = intent.getStringExtra("tradenum");
        String phone = intent.getStringExtra("phone");
        tvSelectStart.setText(intent.getStringExtra("start"));
        tvSelectEnd.setText(intent.getStringExtra("end"));
        etCarrierName.setText(tradeNum);
        InputFilterUtil.setInputFilter(etCarrierName, 65);
        if (tradeNum != null) {
            etCarrierName.setSelection(tradeNum.length());
        }
        etTradePhone.setText(phone);
        InputFilterUtil.setInputFilter(etTradePhone, 11);
        if (phone != null) {
            etTradePhone.setSelection(phone.length());
        }
        initEvent();
    }

    private void initEvent() {
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterSignActivityFirstClickListener.create(this));
        tbBKToolbar.getTvRight().setOnClickListener(FilterSignActivitySecondClickListener.create(this));
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.rl_select_start).setOnClickListener(clicks);
        findViewById(R.id.rl_select_end).setOnClickListener(clicks);
        findViewById(R.id.btn_confirm).setOnClickListener(clicks);
    }

    @Override
    protected void initData() {
    }

    /**
     * 返回
     */
    static void onBackClicked(FilterSignActivity activity, View view) {
        activity.finish();
    }

    /**
     * 重置：只清空界面，确定后才带回
     */
    static void onResetClicked(FilterSignActivity activity, View view) {
        activity.tvSelectStart.setText("");
        activity.tvSelectEnd.setText("");
        activity.etCarrierName.setText("");
        activity.etTradePhone.setText("");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_start:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                // Empty fields go back as "", which the list leaves out of its request (dates) or
                // sends as empty (name, phone).
                Intent intent = getIntent();
                intent.putExtra("start", tvSelectStart.getText().toString());
                intent.putExtra("end", tvSelectEnd.getText().toString());
                intent.putExtra("tradenum", etCarrierName.getText().toString().trim());
                intent.putExtra("phone", etTradePhone.getText().toString().trim());
                setResult(1, intent);
                finish();
                break;
        }
    }
}
