package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.util.AreaPicker;
import com.zenriren.carrieroperator.util.DatePicker;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

/**
 * Filter screen for district, dates, trade number, business name and contact phone. It takes them
 * from the launching intent and returns the edited values with result code 1. Its listeners
 * (FilterThreeActivity*Listener, *Runnable, *ResultCallback) call the static methods below.
 */
public class FilterThreeActivity extends BaseActivity {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rl_select_district)
    RelativeLayout rlSelectDistrict;
    @BindView(R.id.tv_select_start)
    TextView tvSelectStart;
    @BindView(R.id.rl_select_start)
    RelativeLayout rlSelectStart;
    @BindView(R.id.tv_select_end)
    TextView tvSelectEnd;
    @BindView(R.id.rl_select_end)
    RelativeLayout rlSelectEnd;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.et_trade_num)
    EditText etTradeNum;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.et_business_name)
    EditText etBusinessName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    private String districtName;
    /**
     * district is the code received from the caller. districtCode is set only when the user picks
     * a new area.
     */
    String district;
    String districtCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_three;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        district = intent.getStringExtra("district");
        districtName = intent.getStringExtra("districtName");
        tvDistrict.setText(districtName);
        tvSelectStart.setText(intent.getStringExtra("start"));
        tvSelectEnd.setText(intent.getStringExtra("end"));
        etTradeNum.setText(intent.getStringExtra("tradenum"));
        etBusinessName.setText(intent.getStringExtra("businessName"));
        etContactPhone.setText(intent.getStringExtra("contactPhone"));
        //限制输入长度
        InputFilterUtil.setInputFilter(etTradeNum, 50);
        initEvent();
    }

    @Override
    protected void initData() {

    }

    private void initEvent() {
        // 在后台线程中加载区域数据
        new Thread(FilterThreeActivityRunnable.create(this)).start();
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterThreeActivityFirstClickListener.create(this));
        // 重置所有筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(FilterThreeActivitySecondClickListener.create(this));
    }

    static void onBackClicked(FilterThreeActivity activity, View v) {
        activity.finish();
    }

    static void onResetClicked(FilterThreeActivity activity, View v) {
        activity.tvDistrict.setText("");
        activity.tvSelectStart.setText("");
        activity.tvSelectEnd.setText("");
        activity.etTradeNum.setText("");
        activity.etBusinessName.setText("");
        activity.etContactPhone.setText("");
        activity.district = "";
        activity.districtCode = "";
    }

    static void loadAreaData(FilterThreeActivity activity) {
        AreaPicker.init(activity);
    }

    static void onAreaPicked(FilterThreeActivity activity, String code, String name) {
        activity.districtCode = code;
    }

    private void showAreaPickerDialog() {
        AreaPicker.show(tvDistrict, FilterThreeActivityResultCallback.create(this));
    }

    @OnClick({R.id.rl_select_district, R.id.rl_select_start, R.id.rl_select_end, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_district://选择区域
                KeyboardHelper.hideKeyboard(FilterThreeActivity.this, view);
                if (AreaPicker.isLoaded()) {
                    showAreaPickerDialog();
                } else {
                    ToastUtil.showShortToast(FilterThreeActivity.this, "初始化数据中");
                }
                break;
            case R.id.rl_select_start://选择起始日期
                KeyboardHelper.hideKeyboard(FilterThreeActivity.this, view);
                DatePicker.showDatePicker(FilterThreeActivity.this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(FilterThreeActivity.this, view);
                DatePicker.showDatePicker(FilterThreeActivity.this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                //将筛选条件传回
                String selectedDistrictName = tvDistrict.getText().toString();
                Intent intent = getIntent();
                intent.putExtra("districtName", selectedDistrictName);
                // If the shown name still matches the one passed in and no area was picked, the
                // original code is reused.
                if (selectedDistrictName.equals(districtName) && TextUtils.isEmpty(districtCode)) {
                    intent.putExtra("district", district);
                } else {
                    intent.putExtra("district", districtCode);
                }
                intent.putExtra("start", tvSelectStart.getText().toString());
                intent.putExtra("end", tvSelectEnd.getText().toString());
                intent.putExtra("tradenum", etTradeNum.getText().toString());
                intent.putExtra("businessName", etBusinessName.getText().toString());
                intent.putExtra("contactPhone", etContactPhone.getText().toString());
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
