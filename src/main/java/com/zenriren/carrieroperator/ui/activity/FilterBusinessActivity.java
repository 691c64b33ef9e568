/*
 * Runs a filter form for a business list: it reads the current district, date range, trade number
 * and two status codes from the launching Intent, pre-fills the views and highlights the matching
 * buttons, then writes the edited values back onto that same Intent and returns it with result
 * code 1. The incoming extras and the indexes parsed from them are used only while initViews draws
 * the first state. After that, paymentStatusValue and receiveStatusValue are overwritten by the
 * radio-group handlers and by resetFilters, and onViewClicked sends them on confirm. Highlighting
 * is done by hand: the chosen button gets the text_blue_corner_10 background and white text, and
 * every other button in its set gets text_eeeeee_corner_10 and color_72ADC9. The district id sent
 * back depends on both the incoming name and districtCode, so those two must be kept in step.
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

public class FilterBusinessActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rl_select_district)
    RelativeLayout rlSelectDistrict;
    @BindView(R.id.rl_select_start)
    RelativeLayout rlSelectStart;
    @BindView(R.id.rl_select_end)
    RelativeLayout rlSelectEnd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.rg_type)
    RadioGroup rgType;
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

    @BindView(R.id.rg_receive_type)
    RadioGroup rgReceiveType;
    @BindView(R.id.btn_no_receive)
    RadioButton btnNoReceive;
    @BindView(R.id.btn_have_receive)
    RadioButton btnHaveReceive;
    @BindView(R.id.btn_have_return)
    RadioButton btnHaveReturn;

    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_select_start)
    TextView tvSelectStart;
    @BindView(R.id.tv_select_end)
    TextView tvSelectEnd;
    @BindView(R.id.et_trade_num)
    EditText etTradeNum;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;

    /**
     * Raw extras as received. startDate, endDate and tradeNum only pre-fill views, while
     * districtName is kept so confirm can tell whether the shown district changed.
     */
    private String startDate;
    private String endDate;
    private String tradeNum;
    private String paymentStatus;
    private String receiveStatus;
    /**
     * Incoming district id, sent back unchanged when the shown district name still equals
     * districtName and districtCode is empty; resetFilters sets both ids to an empty string.
     */
    String districtId;
    String districtCode;
    private String districtName;
    private String selectedDistrictName;
    /**
     * Holds code "1", "2" or "3" for btnNoReceive, btnHaveReceive or btnHaveReturn. It starts as
     * null, not "", so with no incoming index and no tap the confirm puts a null extra.
     */
    String paymentStatusValue;
    /**
     * Holds code "1" to "5" for btnOnline, btnOffline, btnGuide, btnGroup and btnMeal, in that
     * order; unlike paymentStatusValue it starts as an empty string.
     */
    String receiveStatusValue = "";
    /**
     * Parsed from the paymentStatus and receivestatus extras; both stay 0 when the extra is null
     * or empty, and 0 or any value outside the switch cases leaves every button in that set
     * unhighlighted.
     */
    int paymentStatusIndex;
    int receiveStatusIndex;
    public static String typeKey = "type";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_business;
    }

    @Override
    protected void initViews() {
        // The keys read here must match those written in onViewClicked, so a result fed back into
        // this screen restores the same form.
        Intent intent = getIntent();
        districtId = intent.getStringExtra("district");
        districtName = intent.getStringExtra("districtName");
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        tradeNum = intent.getStringExtra("tradenum");
        paymentStatus = intent.getStringExtra("paymentStatus");
        receiveStatus = intent.getStringExtra("receivestatus");
        if (!TextUtils.isEmpty(paymentStatus)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric extra, so the caller
            // must pass a digit string or nothing.
            paymentStatusIndex = Integer.parseInt(paymentStatus);
        }
        if (!TextUtils.isEmpty(receiveStatus)) {
            receiveStatusIndex = Integer.parseInt(receiveStatus);
        }
        // A missing extra yields null, which these views show as empty text.
        tvDistrict.setText(districtName);
        tvSelectStart.setText(startDate);
        tvSelectEnd.setText(endDate);
        etTradeNum.setText(tradeNum);
        InputFilterUtil.setInputFilter(etTradeNum, 50);
        // Filters characters as they are typed or pasted, so the field never keeps anything
        // stripSpecialChars would remove.
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below re-enters this callback, but the second pass finds nothing to
                // strip, so the text is equal and the recursion stops. Example: "Tx-12 b!" becomes
                // "Tx12b".
                String contents = etTradeNum.getText().toString();
                String str = stripSpecialChars(contents);
                if (!contents.equals(str)) {
                    etTradeNum.setText(str);
                    // Without this the cursor would not follow the rewritten text; placing it at
                    // the end lets typing continue where the user was.
                    etTradeNum.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Puts the cursor after a pre-filled trade number; skipped when the extra was absent.
        if (tradeNum != null) {
            etTradeNum.setSelection(tradeNum.length());
        }

        // Only styles the buttons and sets the value; no RadioButton is checked here, so the
        // group's checked state stays empty until the user taps. Index 2, for example, highlights
        // btnHaveReceive and sets paymentStatusValue to "2", the same result onReceiveTypeChecked
        // gives for btn_have_receive.
        switch (paymentStatusIndex) {
            case 1:
                btnNoReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                paymentStatusValue = "1";
                break;
            case 2:
                btnHaveReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                paymentStatusValue = "2";
                break;
            case 3:
                btnHaveReturn.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                paymentStatusValue = "3";
                break;
        }

        // Same scheme for the five type buttons: 1 is btnOnline, 2 btnOffline, 3 btnGuide, 4
        // btnGroup, 5 btnMeal, matching the codes onTypeChecked assigns.
        switch (receiveStatusIndex) {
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
                receiveStatusValue = "1";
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
                receiveStatusValue = "2";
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
                receiveStatusValue = "3";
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
                receiveStatusValue = "4";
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
                receiveStatusValue = "5";
                break;
        }

        // Load the area data off the main thread
        new Thread(FilterBusinessActivityRunnable.create(this)).start();

        tbBKToolbar.getBtnLeft().setOnClickListener(FilterBusinessActivityFirstClickListener.create(this));

        // Reset all filter conditions
        tbBKToolbar.getTvRight().setOnClickListener(FilterBusinessActivitySecondClickListener.create(this));

        rgReceiveType.setOnCheckedChangeListener(FilterBusinessActivityFirstCheckedListener.create(this));

        rgType.setOnCheckedChangeListener(FilterBusinessActivitySecondCheckedListener.create(this));
    }

    /**
     * Returns the form to an unfiltered state. After it, a confirm without a new pick sends empty
     * strings for every field, since both districtId and districtCode are "" whichever branch the
     * district check takes.
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        districtId = "";
        districtCode = "";
        btnNoReceive.setChecked(false);
        btnHaveReceive.setChecked(false);
        btnHaveReturn.setChecked(false);
        rgType.clearCheck();
        // after the calls above, which fire the group listener with the unchecked button's id
        paymentStatusIndex = 0;
        receiveStatusIndex = 0;
        paymentStatusValue = "";
        receiveStatusValue = "";
        // Restyling comes after the unchecking so it overrides any highlight the group listener
        // applied while the buttons were being cleared.
        btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
        btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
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
     * Maps the btn_no_receive, btn_have_receive and btn_have_return ids to codes "1", "2" and "3"
     * in paymentStatusValue, not receiveStatusValue. Any other id, such as -1 from clearCheck,
     * matches no case and leaves style and value untouched.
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
                paymentStatusValue = "1";
                break;
            case R.id.btn_have_receive:
                btnHaveReceive.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReturn.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_72ADC9));
                paymentStatusValue = "2";
                break;
            case R.id.btn_have_return:
                btnHaveReturn.setBackgroundResource(R.drawable.text_blue_corner_10);
                btnHaveReturn.setTextColor(getResources().getColor(R.color.color_white));
                btnNoReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnNoReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                btnHaveReceive.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
                btnHaveReceive.setTextColor(getResources().getColor(R.color.color_72ADC9));
                paymentStatusValue = "3";
                break;
        }
    }

    /**
     * Stores "1" to "5" in receiveStatusValue. The cases are listed offline first, but the codes
     * follow the initViews order: online 1, offline 2, guide 3, group 4, meal 5. Unknown ids
     * change nothing.
     */
    void onTypeChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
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
                receiveStatusValue = "2";
                break;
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
                receiveStatusValue = "1";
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
                receiveStatusValue = "3";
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
                receiveStatusValue = "4";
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
                receiveStatusValue = "5";
                break;
        }
    }

    @Override
    protected void initData() {
    }

     // Keeps only letters, digits and CJK characters
     public static String stripSpecialChars(String source) {
         // The class is negated, so replaceAll deletes every character that is not an ASCII
         // letter, digit or in the listed CJK range, including spaces and punctuation. The pattern
         // is compiled on each call, which the watcher makes on every edit.
         Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]");
         Matcher matcher = pattern.matcher(source);
         String res = matcher.replaceAll("");
         return res.trim();
     }

    /**
     * Handles the three picker rows and the confirm button. Each picker first hides the soft
     * keyboard so it is not left open over the picker.
     */
    @OnClick({R.id.btn_confirm, R.id.rl_select_district, R.id.rl_select_start, R.id.rl_select_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_district:
                KeyboardHelper.hideKeyboard(this, view);
                // The district picker cannot open until AreaPicker reports its data loaded; a tap
                // before that only shows a short toast, and the user must tap again later.
                if (!AreaPicker.isLoaded()) {
                    ToastUtil.showShortToast(this, "初始化数据中");
                    return;
                }
                AreaPicker.show(tvDistrict, FilterBusinessActivityResultCallback.create(this));
                break;
            case R.id.rl_select_start:
                KeyboardHelper.hideKeyboard(this, view);
                // Confirm reads the dates back from tvSelectStart and tvSelectEnd, so these views
                // are the only place the chosen dates are kept.
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                // Values are taken from the views at confirm time, so changes from pickers, typing
                // or resetFilters are all included.
                selectedDistrictName = tvDistrict.getText().toString();
                String start = tvSelectStart.getText().toString();
                String end = tvSelectEnd.getText().toString();
                String tradenum = etTradeNum.getText().toString();

                // Reuses the launching Intent, so the result carries the same keys initViews read
                // plus any other extras it already had.
                Intent intent = getIntent();
                intent.putExtra("districtName", selectedDistrictName);
                // Keep the passed-in district id unless a district was picked
                if (selectedDistrictName.equals(districtName) && TextUtils.isEmpty(districtCode)) {
                    // Example: opened with districtName "East" and districtId "7"; if the view
                    // still shows "East" and districtCode is null or empty, "7" is returned.
                    // Otherwise districtCode is returned, even when it is empty.
                    intent.putExtra("district", districtId);
                } else {
                    intent.putExtra("district", districtCode);
                }
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("tradenum", tradenum);
                // Status values may be null, when payment status was never set, or "" after
                // resetFilters.
                intent.putExtra("paymentStatus", paymentStatusValue);
                intent.putExtra("receivestatus", receiveStatusValue);

                // Uses result code 1 rather than Activity.RESULT_OK (-1), so the caller must check
                // for 1.
                setResult(1, intent);
                finish();
                break;

        }

    }

}
