/*
 * Shows a filter form prefilled from the launching Intent's extras and returns the edited filter
 * to the caller as extras with result code 1. initViews reads the extras, parses the two numeric
 * codes and highlights the matching buttons. Text watchers keep both number fields limited to
 * letters, digits and CJK ideographs. The radio-group handlers keep receiveStatus and tradeMode in
 * step with the highlighted button, and the confirm click writes those strings, the district code
 * and the visible texts back into the same Intent before finishing.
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

/**
 * Supplies the layout id plus initViews and initData to BaseActivity; the views below are bound by
 * ButterKnife from that layout, so they are usable only once the layout is set up.
 */
public class FilterFourActivity extends BaseActivity {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.et_trade_num)
    EditText etTradeNum;
    @BindView(R.id.et_carrier_num)
    EditText etCarrierNum;
    @BindView(R.id.rl_select_district)
    RelativeLayout rlSelectDistrict;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.btn_no_receive)
    RadioButton btnNoReceive;
    @BindView(R.id.btn_have_receive)
    RadioButton btnHaveReceive;
    @BindView(R.id.btn_have_return)
    RadioButton btnHaveReturn;
    @BindView(R.id.rg_receive_type)
    RadioGroup rgReceiveType;
    @BindView(R.id.btn_online)
    RadioButton btnOnline;
    @BindView(R.id.btn_offline)
    RadioButton btnOffline;
    @BindView(R.id.btn_guide)
    RadioButton btnGuide;
    @BindView(R.id.btn_group)
    RadioButton btnGroup;
    @BindView(R.id.btn_meal)
    RadioButton btnMeal;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rl_select_start)
    RelativeLayout rlSelectStart;
    @BindView(R.id.tv_select_start)
    TextView tvSelectStart;
    @BindView(R.id.rl_select_end)
    RelativeLayout rlSelectEnd;
    @BindView(R.id.tv_select_end)
    TextView tvSelectEnd;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    /**
     * Receive status code as a string, "1" to "3". It is set by the echo switch in initViews or by
     * onReceiveTypeChecked, and is "" after resetFilters. It stays null if neither ever runs, and
     * then the "paymentStatus" extra is sent as null.
     */
    String receiveStatus;
    /**
     * District code received in the "district" extra. On confirm it is returned unchanged when the
     * district text still matches districtName and nothing was picked.
     */
    String districtCode;
    private String receiveStatusText;
    private String paymentStatus;
    /**
     * Parsed from the "paymentStatus" extra. The default 0 matches no case in the echo switch, so
     * no receive button is highlighted.
     */
    int paymentStatusCode;
    /**
     * Parsed from the "receivestatus" extra, although it selects the trade type button.
     */
    int tradeModeCode;
    /**
     * Starts as "" rather than null, so the returned "receivestatus" extra is "" when no type was
     * chosen.
     */
    String tradeMode = "";
    private String startDate;
    private String endDate;
    private String tradeNum;
    private String carrierNum;
    private String districtName;
    /**
     * Compared at confirm to decide which district code goes back. Within this class it is only
     * cleared, by resetFilters.
     */
    String selectedDistrictCode;
    private String selectedDistrictName;
    public static String typeKey = "type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_four;
    }

    @Override
    protected void initViews() {
        // Each getStringExtra returns null for a missing key, so every field below may be null on
        // first launch.
        Intent intent = getIntent();
        districtCode = intent.getStringExtra("district");
        districtName = intent.getStringExtra("districtName");
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        tradeNum = intent.getStringExtra("tradenum");
        carrierNum = intent.getStringExtra("carrierNum");
        paymentStatus = intent.getStringExtra("paymentStatus");
        receiveStatusText = intent.getStringExtra("receivestatus");
        // The guard skips null and "", but any other text must be a decimal integer or
        // Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(paymentStatus)) {
            paymentStatusCode = Integer.parseInt(paymentStatus);
        }
        if (!TextUtils.isEmpty(receiveStatusText)) {
            tradeModeCode = Integer.parseInt(receiveStatusText);
        }
        tvDistrict.setText(districtName);
        tvSelectStart.setText(startDate);
        tvSelectEnd.setText(endDate);
        etTradeNum.setText(tradeNum);
        etCarrierNum.setText(carrierNum);
        //设置输入框过滤
        InputFilterUtil.setInputFilter(etTradeNum, 50);
        InputFilterUtil.setInputFilter(etCarrierNum, 50);
        //设置输入框监听
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the changed slice s, so pasted text is cleaned
                // in one pass as well as typed text.
                String text = etTradeNum.getText().toString();
                String input = stripInvalidChars(text);
                // setText here re-enters this watcher. On the second pass the text is already
                // stripped, so text equals input and the recursion stops after one extra call.
                if (!text.equals(input)) {
                    etTradeNum.setText(input);
                    // Moves the cursor to the end after the replacement. For example, typing "a-"
                    // leaves "a" with the cursor at index 1.
                    etTradeNum.setSelection(input.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same cleaning as the trade number field. For example, pasting "AB 12#" leaves "AB12".
        etCarrierNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etCarrierNum.getText().toString();
                String input = stripInvalidChars(text);
                if (!text.equals(input)) {
                    etCarrierNum.setText(input);
                    etCarrierNum.setSelection(input.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Places the cursor after the prefilled text. The null check is needed because the extra
        // may be absent, and length() on null would throw.
        if (tradeNum != null) {
            etTradeNum.setSelection(tradeNum.length());
        }
        if (carrierNum != null) {
            etCarrierNum.setSelection(carrierNum.length());
        }
        //收款状态：回显选中的状态
        switch (paymentStatusCode) {
            case 1:
                btnNoReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "1";
                break;
            case 2:
                btnHaveReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "2";
                break;
            case 3:
                btnHaveReturn.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "3";
                break;
        }
        //交易类型：回显选中的状态
        switch (tradeModeCode) {
            case 1:
                btnOnline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "1";
                break;
            case 2:
                btnOffline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_white));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "2";
                break;
            case 3:
                btnGuide.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "3";
                break;
            case 4:
                btnGroup.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "4";
                break;
            case 5:
                btnMeal.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "5";
                break;
        }
        //子线程初始化数据
        new Thread(FilterFourActivityRunnable.create(this)).start();
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterFourActivityFirstClickListener.create(this));
        //重置筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(FilterFourActivitySecondClickListener.create(this));
        //收款状态：选中不同的状态展示不同的背景
        rgReceiveType.setOnCheckedChangeListener(FilterFourActivityFirstCheckedListener.create(this));
        //交易类型：选中不同的状态展示不同的背景
        rgType.setOnCheckedChangeListener(FilterFourActivitySecondCheckedListener.create(this));
    }

    /**
     * Returns every input and code to the empty state. A confirm right after this sends "" for the
     * texts, the district, "paymentStatus" and "receivestatus".
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        etCarrierNum.setText("");
        districtCode = "";
        selectedDistrictCode = "";
        // The receive buttons are unchecked one by one, while the trade type group uses
        // clearCheck. Either way the highlight is reset explicitly below, because the backgrounds
        // are not tied to the checked state.
        btnNoReceive.setChecked(false);
        btnHaveReceive.setChecked(false);
        btnHaveReturn.setChecked(false);
        rgType.clearCheck();
        // Zeroing the numeric codes matches the "nothing selected" state used by the switches
        // above. It comes after the calls above, which fire the group listener with the
        // unchecked button's id.
        paymentStatusCode = 0;
        tradeModeCode = 0;
        receiveStatus = "";
        tradeMode = "";
        // Greys all eight buttons so that none keeps the blue highlight from the echo switch or an
        // earlier selection.
        btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
    }

    /**
     * Has the shape of RadioGroup.OnCheckedChangeListener.onCheckedChanged and maps the checked id
     * to codes "1" to "3". An id outside the three cases, such as -1 for a cleared group, leaves
     * both the highlight and receiveStatus unchanged.
     */
    void onReceiveTypeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_no_receive:
                btnNoReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "1";
                break;
            case R.id.btn_have_receive:
                btnHaveReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "2";
                break;
            case R.id.btn_have_return:
                btnHaveReturn.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                receiveStatus = "3";
                break;
        }
    }

    /**
     * Maps the checked trade type button to tradeMode "1" to "5", using the same numbering as the
     * echo switch in initViews, so a returned code reopens with the same button highlighted.
     * Unknown ids leave state unchanged.
     */
    void onTypeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_online:
                btnOnline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "1";
                break;
            case R.id.btn_offline:
                btnOffline.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_white));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "2";
                break;
            case R.id.btn_guide:
                btnGuide.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "3";
                break;
            case R.id.btn_group:
                btnGroup.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnMeal.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "4";
                break;
            case R.id.btn_meal:
                btnMeal.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnMeal.setTextColor(getResources().getColor(R.color.color_white));
                btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOffline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnOnline.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGuide.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGuide.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnGroup.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnGroup.setTextColor(getResources().getColor(R.color.color_72ADC9));
                tradeMode = "5";
                break;
        }
    }

    /**
     * Left empty; all setup, including the background thread, happens in initViews.
     */
    @Override
    protected void initData() {

    }

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit or a CJK ideograph in
     * the range U+4E00 to U+9FA5. Spaces are removed by the pattern itself, so "ab-12 中" becomes
     * "ab12中", and an empty string stays empty. A null text would throw when the matcher is
     * created.
     */
    public static String stripInvalidChars(String text) {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.replaceAll("").trim();
    }

    /**
     * ButterKnife routes clicks on the confirm button and on the three selector rows to this
     * method, and the view id decides the branch.
     */
    @OnClick({R.id.btn_confirm, R.id.rl_select_district, R.id.rl_select_start, R.id.rl_select_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Values are read from the views at click time, so whatever the pickers or the
                // user left in them is what gets returned.
                selectedDistrictName = tvDistrict.getText().toString();
                String start = tvSelectStart.getText().toString();
                String end = tvSelectEnd.getText().toString();
                String tradeNum = etTradeNum.getText().toString();
                String carrierNum = etCarrierNum.getText().toString();
                // The launching Intent is reused as the result. Any incoming extra not overwritten
                // below goes back to the caller with its original value.
                Intent intent = getIntent();
                intent.putExtra("districtName", selectedDistrictName);
                // If the district text is still the one passed in and no area was picked, the
                // original code is sent back.
                // Otherwise the code picked in this session is sent. After a reset the text is "",
                // which does not equal a non-empty incoming name, so selectedDistrictCode ("") is
                // sent.
                if (selectedDistrictName.equals(districtName) && TextUtils.isEmpty(selectedDistrictCode)) {
                    intent.putExtra("district", districtCode);
                } else {
                    intent.putExtra("district", selectedDistrictCode);
                }
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("tradenum", tradeNum);
                intent.putExtra("carrierNum", carrierNum);
                // The "paymentStatus" extra carries the receive status code ("1" to "3", or ""
                // after a reset). initViews parses it back into paymentStatusCode when the screen
                // is reopened.
                intent.putExtra("paymentStatus", receiveStatus);
                // The "receivestatus" extra carries the trade type code ("1" to "5", or "" after a
                // reset), not the receive status. initViews parses this same key back into
                // tradeModeCode, so both ends of the round trip must keep this pairing.
                intent.putExtra("receivestatus", tradeMode);
                // Result code 1 pairs with the extras above; finish closes the form immediately
                // after.
                setResult(1, intent);
                finish();
                break;
            case R.id.rl_select_district:
                // Hides the soft keyboard first, so it does not stay over the picker.
                KeyboardHelper.hideKeyboard(FilterFourActivity.this, view);
                // The area picker opens only once AreaPicker reports it is loaded; until then a
                // short toast is shown and nothing else happens.
                if (AreaPicker.isLoaded()) {
                    AreaPicker.show(tvDistrict, FilterFourActivityResultCallback.create(this));
                } else {
                    ToastUtil.showShortToast(FilterFourActivity.this, "初始化数据中");
                }
                break;
            case R.id.rl_select_start:
                KeyboardHelper.hideKeyboard(FilterFourActivity.this, view);
                // Confirm returns whatever text tvSelectStart holds, so the start date travels
                // through this view and not through a field.
                DatePicker.showDatePicker(FilterFourActivity.this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(FilterFourActivity.this, view);
                // Likewise, the end date is read back from tvSelectEnd's text at confirm. No
                // ordering against the start date is checked in this class.
                DatePicker.showDatePicker(FilterFourActivity.this, tvSelectEnd);
                break;
        }
    }
}
