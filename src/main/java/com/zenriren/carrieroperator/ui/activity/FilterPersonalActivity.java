/*
 * Shows a filter form for a personal list: a start and end date, a trade number, an introducer
 * number and name, a carrier name and a five-way payment-type choice, all seeded from the
 * launching Intent's extras. initViews copies the incoming values into the views, fills in titles
 * and hints, highlights the preselected type button and shows or hides sections by the "type"
 * extra. onTypeChecked keeps the highlighted button and the selectedType code in step as the user
 * picks a type, and resetFilters clears everything back to blank. Confirm reads the views back and
 * returns them to the caller under the same extra keys it was launched with.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.util.DatePicker;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import java.util.regex.Pattern;

/**
 * The date TextViews and the EditTexts are the only live store of the filter values once initViews
 * has run; the String fields below only carry the incoming extras into the views.
 */
public class FilterPersonalActivity extends BaseActivity {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rl_select_start)
    RelativeLayout rlSelectStart;
    @BindView(R.id.rl_select_end)
    RelativeLayout rlSelectEnd;
    @BindView(R.id.et_trade_num)
    EditText etTradeNum;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    //在线支付
    @BindView(R.id.btn_online)
    RadioButton btnOnline;
    //线下支付
    @BindView(R.id.btn_offline)
    RadioButton btnOffline;
    //引导
    @BindView(R.id.btn_guide)
    RadioButton btnGuide;
    //组团
    @BindView(R.id.btn_group)
    RadioButton btnGroup;
    //餐饮/酒店
    @BindView(R.id.btn_meal)
    RadioButton btnMeal;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_select_start)
    TextView tvSelectStart;
    @BindView(R.id.tv_select_end)
    TextView tvSelectEnd;
    /**
     * These hold only the launch extras; nothing in this class updates them after initViews, so
     * the confirm branch reads the views instead.
     */
    private String startDate;
    private String endDate;
    private String tradeNumber;

    @BindView(R.id.et_instroduce_num)
    EditText etIntroduceNum;
    @BindView(R.id.et_instroduce_name)
    EditText etIntroduceName;
    @BindView(R.id.ll_opeartor_name)
    LinearLayout llOpeartor;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_carrier_name)
    TextView tvCarrierName;
    @BindView(R.id.et_carrier_name)
    EditText etCarrierName;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;

    /**
     * Keys for the launch extras: "type" picks which sections are visible, "title" relabels the
     * trade-number row and "title_name" relabels the carrier-name row.
     */
    public static String extraType = "type";
    public static String extraTitle = "title";
    public static String extraTitleName = "title_name";
    /**
     * paymentStatusText is the incoming "paymentStatus" extra as a string; paymentStatusCode is
     * its parsed value, left at 0 when the extra is absent or empty.
     */
    String paymentStatusText;
    int paymentStatusCode;
    private String introduceNum;
    private String introduceName;
    private String carrierName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_personal;
    }

    @Override
    protected void initViews() {
        // The extra keys read here ("start", "end", "tradenum", "paymentStatus", "introduce_num",
        // "introduce_name", "carrier_name") are the same ones the confirm branch writes back, so a
        // caller can pass a result straight back in to reopen the form with its old values.
        Intent intent = getIntent();
        // -1 is the fallback when no "type" extra was sent; it matches neither case of the
        // visibility switch below, so the layout keeps its inflated visibility.
        int type = intent.getIntExtra(extraType, -1);
        String title = intent.getStringExtra(extraTitle);
        String titleName = intent.getStringExtra(extraTitleName);
        startDate = intent.getStringExtra("start");
        endDate = intent.getStringExtra("end");
        tradeNumber = intent.getStringExtra("tradenum");
        paymentStatusText = intent.getStringExtra("paymentStatus");

        introduceNum = intent.getStringExtra("introduce_num");
        introduceName = intent.getStringExtra("introduce_name");
        carrierName = intent.getStringExtra("carrier_name");

        // Integer.parseInt throws NumberFormatException for any non-empty text that is not an
        // integer, for example "2a".
        if(!TextUtils.isEmpty(paymentStatusText)) {
            paymentStatusCode = Integer.parseInt(paymentStatusText);
        }

        tvSelectStart.setText(startDate);
        tvSelectEnd.setText(endDate);
        etTradeNum.setText(tradeNumber);

        //tradeNum
        InputFilterUtil.setInputFilter(etTradeNum, 50);

        // The trade-number field gets a limit argument of 50 and the three fields filled here get
        // 65.
        etIntroduceNum.setText(introduceNum);
        etIntroduceName.setText(introduceName);
        etCarrierName.setText(carrierName);

        //introduce_num
        InputFilterUtil.setInputFilter(etIntroduceNum, 65);
        //introduce_name
        InputFilterUtil.setInputFilter(etIntroduceName, 65);
        //carrier_name
        InputFilterUtil.setInputFilter(etCarrierName, 65);
        // Only onTextChanged does work: it strips the trade number down to letters and digits
        // after every edit.
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the field's whole text rather than the changed range in s, so
                // a pasted block is cleaned in one pass.
                String editable = etTradeNum.getText().toString();
                String stripped = stripNonAlphanumeric(editable.toString());
                // setText below fires this watcher again, but the second pass finds the text
                // already stripped and stops here, so the re-entry goes only one level deep.
                if (!editable.equals(stripped)) {
                    etTradeNum.setText(stripped);//删除特殊字符
                    // Replacing the text would otherwise move the cursor; putting it at the end of
                    // the cleaned text keeps typing going, for example "AB-1" becomes "AB1" with
                    // the cursor after the 1.
                    etTradeNum.setSelection(stripped.length());//将光标移至字符尾部
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //光标移至尾部
        if(tradeNumber != null) {
            // Put the cursor after the prefilled trade number so typing continues it instead of
            // inserting at the start.
            etTradeNum.setSelection(tradeNumber.length());
        }

        // Highlights the button matching the incoming code: blue background and white text for the
        // chosen one, grey background and blue text for the other four. Codes 1 to 5 map to
        // online, offline, guide, group and meal; 0 or any other code leaves the default styling
        // and selectedType stays "".
        switch (paymentStatusCode) {
            //在线支付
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
                // Seeding selectedType here means that confirming without touching the radio group
                // returns the same payment code that came in.
                selectedType = "1";
                break;
            //线下支付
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
                selectedType = "2";
                break;
            //引导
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
                selectedType = "3";
                break;
            //组团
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
                selectedType = "4";
                break;
            //餐饮/酒店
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
                selectedType = "5";
                break;
        }

        // A non-empty "title" extra relabels the trade-number row, and its hint becomes the prompt
        // "请输入" followed by that title.
        if (!TextUtils.isEmpty(title)) {
            tvTradeNum.setText(title);
            etTradeNum.setHint("请输入" + title);
        }
        // Same for the carrier-name row, driven by the "title_name" extra.
        if (!TextUtils.isEmpty(titleName)) {
            tvCarrierName.setText(titleName);
            etCarrierName.setHint("请输入" + titleName);
        }

        // Type 0 hides the number, type, operator and introducer sections, leaving only the date
        // range. Type 1 hides the payment-type section and shows the operator and introducer
        // sections. Any other value changes nothing.
        switch (type) {
            case 0:
                llNumber.setVisibility(View.GONE);
                llType.setVisibility(View.GONE);
                llOpeartor.setVisibility(View.GONE);
                llIntroduce.setVisibility(View.GONE);
                break;
            case 1:
                llType.setVisibility(View.GONE);
                llOpeartor.setVisibility(View.VISIBLE);
                llIntroduce.setVisibility(View.VISIBLE);
                break;
        }

        // The toolbar's left button and right text each get a listener object built around this
        // activity.
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterPersonalActivityFirstClickListener.create(this));

        //重置筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(FilterPersonalActivitySecondClickListener.create(this));

        // Radio-group changes arrive here through a listener wrapper; checked-id values other than
        // the five button ids match no case in onTypeChecked.
        rgType.setOnCheckedChangeListener(FilterPersonalActivityCheckedListener.create(this));
    }

    /**
     * Clears every filter field and the type choice, and restores all five buttons to the
     * unselected grey style, so a later confirm returns empty strings for every key.
     */
    void resetFilters() {
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        etIntroduceNum.setText("");
        etIntroduceName.setText("");
        etCarrierName.setText("");
        // paymentStatusText is cleared here along with the views, although the confirm branch
        // sends selectedType rather than this field.
        paymentStatusText = "";
        btnOffline.setChecked(false);
        btnOnline.setChecked(false);
        // clearCheck unchecks the whole group, including guide, group and meal, which the two
        // setChecked(false) calls above do not touch.
        rgType.clearCheck();
        selectedType = "";
        // paymentStatusCode is reset to 0, the value that matches no case in the initViews switch.
        paymentStatusCode = 0;

        // The background and text colour are set by hand on each button, so they have to be reset
        // here; clearing the check alone would not change them.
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
     * Mirrors the initViews switch, but keyed by the checked button's view id instead of a numeric
     * code. It maps online to "1", offline to "2", guide to "3", group to "4" and meal to "5", so
     * the codes returned on confirm match the codes accepted on launch.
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
                // selectedType is the only value the confirm branch sends for the payment type, so
                // each branch must set it along with the styling.
                selectedType = "1";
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
                selectedType = "2";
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
                selectedType = "3";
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
                selectedType = "4";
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
                selectedType = "5";
                break;
        }
    }

    /**
     * All setup happens in initViews; nothing is loaded here.
     */
    @Override
    protected void initData() {

    }


    /**
     * 去除字母和数字以外的字符
     */
    public static String stripNonAlphanumeric(String str) {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        return pattern.matcher(str).replaceAll("").trim();

    }

    /**
     * 支付方式
     */
    String selectedType = "";

    /**
     * Handles the two date rows and the confirm button; the date rows pass their TextView to the
     * picker helper, and those TextViews are where the confirm branch reads the dates from.
     */
    @OnClick({R.id.rl_select_start, R.id.rl_select_end, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_start:
                // The soft keyboard is hidden first so it does not stay open over the date picker
                // when an EditText had focus.
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(FilterPersonalActivity.this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(FilterPersonalActivity.this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                // Each value is read as shown text, so an untouched or reset field gives "" rather
                // than null.
                String start = tvSelectStart.getText().toString();
                String end = tvSelectEnd.getText().toString();
                String tradeNum = etTradeNum.getText().toString();
                String introduceNum = etIntroduceNum.getText().toString();
                String introduceName = etIntroduceName.getText().toString();
                String carrierName = etCarrierName.getText().toString();

                // The launching Intent is reused as the result, so extras the caller sent, such as
                // "type" and "title", come back unchanged, while the seven filter keys are
                // overwritten with the current values.
                Intent intent = getIntent();
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("tradenum", tradeNum);
                intent.putExtra("paymentStatus", selectedType);
                intent.putExtra("introduce_num", introduceNum);
                intent.putExtra("introduce_name", introduceName);
                intent.putExtra("carrier_name", carrierName);
                // The result code is the literal 1, not RESULT_OK, so the caller has to compare
                // against 1 to accept this result.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
