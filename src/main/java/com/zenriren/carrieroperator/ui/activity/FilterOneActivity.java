/*
 * Presents a filter form. initViews fills the start and end dates, trade number, payment status
 * and name fields from extras of the launching intent, styles the online/offline choice, and shows
 * or hides sections by the type extra. The user picks dates through DatePicker, types a trade
 * number that is stripped to letters and digits as it changes, and switches payment status through
 * the radio group, while resetFilters empties the form. Confirm writes every value back into the
 * same intent under the keys it was read from and finishes with result code 1, so the caller can
 * pass that intent in again to restore the filter.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterOneActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;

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
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.btn_online)
    RadioButton btnOnline;
    @BindView(R.id.btn_offline)
    RadioButton btnOffline;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_opeartor_name)
    LinearLayout llOpeartor;
    @BindView(R.id.tv_carrier_name)
    TextView tvCarrierName;
    @BindView(R.id.et_carrier_name)
    EditText etCarrierName;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.et_instroduce_num)
    EditText etIntroduceNum;
    @BindView(R.id.et_instroduce_name)
    EditText etIntroduceName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Intent keys: type selects which sections appear, title relabels the number field, title_name
     * relabels the name field.
     */
    public static String EXTRA_TYPE="type";
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_TITLE_NAME = "title_name";

    private String start;
    private String end;
    private String tradeNum;
    /**
     * paymentStatus is the incoming string and paymentStatusCode its parsed value, left at 0 when
     * the extra is null or empty.
     */
    String paymentStatus;
    int paymentStatusCode;
    private String introduceNum;
    private String introduceName;
    private String carrierName;
    /**
     * The status actually returned on confirm: "1" for online, "2" for offline, "" for none. It is
     * set by the initial highlight, onTypeChecked and resetFilters.
     */
    String selectedPaymentStatus = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_one;
    }

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        // Gives -1 when the extra is absent, which matches no case of the type switch below and
        // keeps the inflated visibility.
        int type = intent.getIntExtra(EXTRA_TYPE,-1);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String titleName = intent.getStringExtra(EXTRA_TITLE_NAME);

        start = intent.getStringExtra("start");
        end = intent.getStringExtra("end");
        tradeNum = intent.getStringExtra("tradenum");
        paymentStatus = intent.getStringExtra("paymentStatus");
        introduceNum = intent.getStringExtra("introduce_num");
        introduceName = intent.getStringExtra("introduce_name");
        carrierName = intent.getStringExtra("carrier_name");

        // A non-numeric extra makes parseInt throw NumberFormatException; "2" gives code 2 and
        // preselects offline below.
        if(!TextUtils.isEmpty(paymentStatus)){
            paymentStatusCode = Integer.parseInt(paymentStatus);
        }
        // Texts are set before the watcher is added below, so a preset trade number is shown as
        // passed in, without alphanumeric filtering.
        tvSelectStart.setText(start);
        tvSelectEnd.setText(end);
        etTradeNum.setText(tradeNum);
        InputFilterUtil.setInputFilter(etTradeNum,50);
        etIntroduceNum.setText(introduceNum);
        etIntroduceName.setText(introduceName);
        etCarrierName.setText(carrierName);
        InputFilterUtil.setInputFilter(etIntroduceNum,65);
        InputFilterUtil.setInputFilter(etIntroduceName,65);
        InputFilterUtil.setInputFilter(etCarrierName,65);
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = etTradeNum.getText().toString();
                String value = filterAlphanumeric(content);
                // Rewrites only when something was removed: setText calls this watcher again, and
                // the second pass finds the text unchanged, which ends the recursion. For example
                // "AB-12" becomes "AB12" and the cursor moves to its end.
                if (!content.equals(value)) {
                    etTradeNum.setText(value);
                    etTradeNum.setSelection(value.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // tradeNum equals the text just set, so this places the cursor after the last character; a
        // null extra leaves the default position.
        if (tradeNum != null)
            etTradeNum.setSelection(tradeNum.length());
        // Codes other than 1 and 2, including the 0 left by a missing extra, keep both buttons in
        // their layout style and selectedPaymentStatus empty.
        switch (paymentStatusCode) {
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
            default:
        }
        if(!TextUtils.isEmpty(title)){
            tvTradeNum.setText(title);
            etTradeNum.setHint("请输入"+title);
        }

        if(!TextUtils.isEmpty(titleName)){
            tvCarrierName.setText(titleName);
            etCarrierName.setHint("请输入"+titleName);
        }

        // Type 0 hides the number, type, operator and introduction sections. Type 1 hides only the
        // type section and shows operator and introduction. Other values change nothing.
        switch (type){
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


        tbBKToolbar.getBtnLeft().setOnClickListener(FilterOneActivityFirstClickListener.create(this));
        // 重置所有筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(FilterOneActivitySecondClickListener.create(this));
        rgType.setOnCheckedChangeListener(FilterOneActivityCheckedListener.create(this));

    }

    /**
     * Clears every input and the status selection, so confirm returns empty strings for all keys.
     * paymentStatusCode goes back to 0 and both buttons to the unselected look, matching a start
     * with no extras.
     */
    void resetFilters() {
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        etIntroduceNum.setText("");
        etIntroduceName.setText("");
        etCarrierName.setText("");
        paymentStatus = "";
        btnOffline.setChecked(false);
        btnOnline.setChecked(false);
        selectedPaymentStatus = "";
        paymentStatusCode = 0;
        btnOffline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOffline.setTextColor(getResources().getColor(R.color.color_0b97d9));
        btnOnline.setBackgroundResource(R.drawable.text_eeeeee_corner_10);
        btnOnline.setTextColor(getResources().getColor(R.color.color_0b97d9));
    }

    /**
     * Mirrors the styling in initViews, so a selection looks the same whether it came from the
     * extras or from a tap. A checkedId that is neither button, such as -1 when the group is
     * cleared, changes nothing.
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

    /**
     * Removes every character outside ASCII letters and digits, then trims; "a b-1" gives "ab1",
     * an empty string stays empty, and text must not be null.
     */
    public static String filterAlphanumeric(String text) {
        // 只允许字母和数字，清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        return m.replaceAll("").trim();
    }

    @Override
    protected void initData() {
    }

    /**
     * Handles the date rows and confirm; clicks reach here through the debounced listeners set up
     * in FilterOneActivity_ViewBinding.
     */
    @OnClick({R.id.rl_select_start, R.id.rl_select_end, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_start:
                KeyboardHelper.hideKeyboard(FilterOneActivity.this,view);
                // The TextView handed to DatePicker is the same one confirm later reads for the
                // start value.
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(FilterOneActivity.this,view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                    String mStart = tvSelectStart.getText().toString();
                    String mEnd = tvSelectEnd.getText().toString();
                    String mTradeNum = etTradeNum.getText().toString();
                    String mIntroduceNum = etIntroduceNum.getText().toString();
                    String mIntroduceName = etIntroduceName.getText().toString();
                    String mCarrierName = etCarrierName.getText().toString();
                    // The launching intent is reused, so its other extras, such as type and title,
                    // go back to the caller too, and the keys match those read in initViews.
                    Intent intent = getIntent();
                    intent.putExtra("start", mStart);
                    intent.putExtra("end", mEnd);
                    intent.putExtra("tradenum", mTradeNum);
                    intent.putExtra("paymentStatus", selectedPaymentStatus);
                    intent.putExtra("introduce_num", mIntroduceNum);
                    intent.putExtra("introduce_name", mIntroduceName);
                    intent.putExtra("carrier_name", mCarrierName);
                    // The result code is 1, not Activity.RESULT_OK, which is -1, so a caller that
                    // tests for RESULT_OK will not see this result.
                    setResult(1,intent);
                    finish();
                break;

        }
    }

}
