/*
 * Shows a filter form for an area, start and end dates, a trade number and a two-way payment
 * status, prefilled from the launching intent, and returns the choices on that same intent.
 * initViews reads the extras into fields and views and installs a watcher that keeps the trade
 * number to ASCII letters and digits. It also styles the status buttons from the passed status and
 * relabels texts by the type extra. onTypeChecked and resetFilters keep the button colours and
 * selectedPaymentStatus in step, and onViewClicked either opens a picker or, on confirm, writes
 * everything back with result code 1 and finishes.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterTwoActivity extends BaseActivity {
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
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.btn_online)
    RadioButton btnOnline;
    @BindView(R.id.btn_offline)
    RadioButton btnOffline;

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private String startDate;
    private String endDate;
    private String tradeNum;
    private String paymentStatusText;
    /**
     * Parsed from paymentStatusText; it stays 0 when that extra is missing or empty, and 0 styles
     * neither button.
     */
    int paymentStatus;
    private String districtName;
    private String selectedDistrictName;
    /**
     * district is the area code received from the caller; districtCode is checked at confirm,
     * where an empty value means no new code was chosen, and resetFilters sets both to empty.
     */
    String district;
    String districtCode;
    /**
     * Intent key of an int extra read in initViews: 1 relabels the status buttons and both
     * headers, 2 relabels only the status header.
     */
    public static String TYPE_EXTRA_KEY = "type";
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    /**
     * Status sent back on confirm: "1" for the online button, "2" for offline, or empty when none
     * is chosen, so an untouched form returns an empty string.
     */
    String selectedPaymentStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_two;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        district = intent.getStringExtra("district");
        districtName = intent.getStringExtra("districtName");
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        tradeNum = intent.getStringExtra("tradenum");
        paymentStatusText = intent.getStringExtra("paymentStatus");
        if (!TextUtils.isEmpty(paymentStatusText)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric extra such as "a",
            // so the caller must pass digits here.
            paymentStatus = Integer.parseInt(paymentStatusText);
        }
        tvDistrict.setText(districtName);
        tvSelectStart.setText(startDate);
        tvSelectEnd.setText(endDate);
        // The watcher is added after this call, so a prefilled value is shown as passed and only
        // later edits are stripped.
        etTradeNum.setText(tradeNum);
        //限制输入长度
        InputFilterUtil.setInputFilter(etTradeNum, 50);
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "-" into "AB12" gives "AB1-2"; stripping gives "AB12", which
                // differs, so the field is rewritten.
                String tradenum = etTradeNum.getText().toString();
                String text = stripSpecialChars(tradenum.toString());
                //过滤空格的一种方法,说明：检测到监听的文本含有特殊符号的时候，重新设置文本框的值
                if (!tradenum.equals(text)) {
                    etTradeNum.setText(text);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // cleaned text.
                    etTradeNum.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Skipped when no trade number extra was passed, since length would fail on null;
        // otherwise the cursor starts after the prefilled text.
        if (tradeNum != null) {
            etTradeNum.setSelection(tradeNum.length());
        }

        // Only styles the buttons and sets the outgoing status; the radio group's checked state is
        // not changed here, and any value other than 1 or 2 leaves both buttons in the layout's
        // default look.
        switch (paymentStatus) {
            case 1:
                btnOnline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setTextColor(getResources().getColor(R.color.color_0b97d9));
                selectedPaymentStatus = "1";
                break;
            case 2:
                btnOffline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_white));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_0b97d9));
                selectedPaymentStatus = "2";
                break;
        }
        // 在后台线程中加载区域数据
        new Thread(FilterTwoActivityRunnable.create(this)).start();

        // Defaults to -1 when the extra is absent, which keeps the layout's own labels.
        int intExtra = getIntent().getIntExtra(TYPE_EXTRA_KEY, -1);
        if (intExtra == 1) {
            btnOnline.setText("已到账");
            btnOffline.setText("未到账");
            tvTradeType.setText("交易状态");
            tvTradeNum.setText("交易编号");
        } else if (intExtra == 2) {
            tvTradeType.setText("交易状态");
        }
        // The toolbar's left button and right text and the radio group get listeners built by the
        // create(this) helpers, which receive this activity.
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterTwoActivityFirstClickListener.create(this));
        // 重置所有筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(FilterTwoActivitySecondClickListener.create(this));
        rgType.setOnCheckedChangeListener(FilterTwoActivityCheckedListener.create(this));
    }

    /**
     * Clears the visible filters and both area codes, but not districtName, so a later confirm
     * compares an empty shown name with the name passed in; when that name was not empty they
     * differ and the empty districtCode is sent.
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        district = "";
        districtCode = "";
        // Unchecking the checked button fires the group listener with its id, which sets the
        // status again: the status is cleared after these calls and the colours by hand below.
        btnOffline.setChecked(false);
        btnOnline.setChecked(false);
        paymentStatus = 0;
        selectedPaymentStatus = "";
        // Both buttons return to the unselected look, a grey background with blue text.
        btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOffline.setTextColor(getResources().getColor(R.color.color_0b97d9));
        btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOnline.setTextColor(getResources().getColor(R.color.color_0b97d9));
    }

    /**
     * Maps the checked button to the outgoing status, "1" for online and "2" for offline, matching
     * the values initViews parses, and gives that button a blue background with white text; any
     * other id, such as -1 when the group is cleared, changes nothing.
     */
    void onTypeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_offline:
                btnOffline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_white));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_0b97d9));
                selectedPaymentStatus = "2";
                break;
            case R.id.btn_online:
                btnOnline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setTextColor(getResources().getColor(R.color.color_0b97d9));
                selectedPaymentStatus = "1";
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_select_district, R.id.rl_select_start, R.id.rl_select_end, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_district://选择区域
                // The keyboard is hidden first so it does not cover the picker; the two date rows
                // do the same.
                KeyboardHelper.hideKeyboard(FilterTwoActivity.this, view);
                // Until the area picker reports its data loaded, a tap only shows a toast and can
                // be repeated later.
                if (AreaPicker.isLoaded()) {
                    AreaPicker.show(tvDistrict, FilterTwoActivityResultCallback.create(this));
                } else {
                    ToastUtil.showShortToast(FilterTwoActivity.this, "初始化数据中");
                }

                break;
            case R.id.rl_select_start://选择起始日期
                KeyboardHelper.hideKeyboard(FilterTwoActivity.this, view);
                // Confirm reads the dates back from tvSelectStart and tvSelectEnd, so whatever the
                // picker leaves in those views is what is returned.
                DatePicker.showDatePicker(FilterTwoActivity.this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(FilterTwoActivity.this, view);
                DatePicker.showDatePicker(FilterTwoActivity.this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                //将筛选条件传回
                selectedDistrictName = tvDistrict.getText().toString();
                String start = tvSelectStart.getText().toString();
                String end = tvSelectEnd.getText().toString();
                String tradernum = etTradeNum.getText().toString();
                // The launching intent is reused, so any extras the caller put in, such as the
                // type extra, travel back alongside the filter values.
                Intent intent = getIntent();
                intent.putExtra("districtName", selectedDistrictName);
                // If the shown name still matches the one passed in and no area was picked, the
                // original code is reused.
                // Otherwise the picked districtCode is sent, which is null if no pick happened and
                // the name was cleared.
                if (selectedDistrictName.equals(this.districtName) && TextUtils.isEmpty(districtCode)) {
                    intent.putExtra("district", district);
                } else {
                    intent.putExtra("district", districtCode);
                }
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("tradenum", tradernum);
                // Sent as a string, "1", "2" or empty, the same form initViews accepts on the next
                // launch.
                intent.putExtra("paymentStatus", selectedPaymentStatus);
                // The caller has to check for result code 1 to receive these extras.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    public static String stripSpecialChars(String inString) {
        // Removes every character that is not an ASCII letter or digit, including spaces,
        // punctuation and Chinese characters; for example "ab 12-#3" becomes "ab123", and an empty
        // input gives an empty string.
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(inString);
        return m.replaceAll("").trim();
    }
}
