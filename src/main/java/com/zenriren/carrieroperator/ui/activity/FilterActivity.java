/*
 * Lets the user edit a set of search filters (district, start and end date, trade number and
 * phone), prefilled from the launching intent, and returns the edited values on that same intent.
 * initViews reads the extras into the initial* fields and the views, strips non-alphanumeric input
 * from the trade number, wires the toolbar buttons and starts area loading on a background thread.
 * The district and date rows open pickers that write straight into their text views. Confirm reads
 * every view back, chooses which district value to return, and finishes with result code 1.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterActivity extends BaseActivity {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_trade_num)
    EditText etTradeNum;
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
    @BindView(R.id.et_trade_phone)
    EditText etTradePhone;
    @BindView(R.id.tv_district)
    TextView tvDistrict;

    /**
     * Holds the launching intent. Confirm writes its results into this same object, so any extra
     * it does not overwrite goes back unchanged.
     */
    private Intent intent;
    private String districtName, initialDistrictName;
    /**
     * These two are package-visible, unlike the other state. pendingDistrict stays null until
     * something in the package sets it, and confirm treats null and empty alike.
     */
    String pendingDistrict, initialDistrict;
    private String startTime, initialStart;
    private String endTime, initialEnd;
    private String tradeNum, initialTradeNum;
    private String phoneNumber, initialPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected void initViews() {
        // 获取传值
        intent = getIntent();
        // A missing extra comes back as null. setText(null) shows an empty field, and the null
        // checks further down keep setSelection from reading its length.
        initialDistrictName = intent.getStringExtra("districtName");
        initialDistrict = intent.getStringExtra("district");
        initialStart = intent.getStringExtra("start");
        initialEnd = intent.getStringExtra("end");
        initialTradeNum = intent.getStringExtra("tradenum");
        initialPhone = intent.getStringExtra("phone");
        tvDistrict.setText(initialDistrictName);
        tvSelectStart.setText(initialStart);
        tvSelectEnd.setText(initialEnd);
        etTradeNum.setText(initialTradeNum);
        InputFilterUtil.setInputFilter(etTradeNum, 50);
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range. Pasting "ab-12 c" becomes
                // "ab12c".
                String input = etTradeNum.getText().toString();
                String output = filterAlphanumeric(input.toString());
                // setText fires this watcher again, but on that pass the input already equals its
                // filtered form, so the recursion stops after one step. The caret is moved to the
                // end because replacing the text would otherwise reset it.
                if (!input.equals(output)) {
                    etTradeNum.setText(output);
                    etTradeNum.setSelection(output.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Puts the caret after the prefilled text so typing appends. This is skipped when the
        // extra was absent.
        if(initialTradeNum != null) {
            etTradeNum.setSelection(initialTradeNum.length());
        }
        etTradePhone.setText(initialPhone);
        InputFilterUtil.setInputFilter(etTradePhone, 11);
        if(initialPhone != null) {
            etTradePhone.setSelection(initialPhone.length());
        }
        // 返回监听
        tbBKToolbar.getBtnLeft().setOnClickListener(FilterActivityFirstClickListener.create(this));
        // 清空监听
        tbBKToolbar.getTvRight().setOnClickListener(FilterActivitySecondClickListener.create(this));
        // 后台加载区域数据
        new Thread(FilterActivityRunnable.create(this)).start();
    }

    /**
     * Clears the visible fields and both district values but leaves the initial* strings alone.
     * Confirm reads only the views, so stale dates, numbers and phone are not returned. After a
     * reset, initialDistrictName no longer matches the empty text, so pendingDistrict (now "") is
     * what gets sent.
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
        etTradePhone.setText("");
        initialDistrict = "";
        pendingDistrict = "";
    }

    @Override
    protected void initData() {

    }

    /**
     * Removes every character outside ASCII letters and digits. The pattern is compiled again on
     * each call.
     */
    public static String filterAlphanumeric(String input) {
        String regex = "[^a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        String output = matcher.replaceAll("");
        return output.trim();
    }

    @OnClick({R.id.rl_select_district, R.id.rl_select_start, R.id.rl_select_end, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_district:
                KeyboardHelper.hideKeyboard(this, view);
                // Area data loads on the thread started in initViews. Until AreaPicker reports it
                // is loaded, a short toast is shown instead of the picker.
                if(AreaPicker.isLoaded()) {
                    AreaPicker.show(tvDistrict, FilterActivityResultCallback.create(this));
                } else {
                    ToastUtil.showShortToast(this, "初始化数据中");
                }
                break;
            case R.id.rl_select_start:
                KeyboardHelper.hideKeyboard(this, view);
                // The picker writes the chosen date into the text view, and confirm reads it back
                // from there.
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
            case R.id.btn_confirm:
                // Values are taken from the views rather than from fields, so both picker output
                // and typed text are captured.
                districtName = tvDistrict.getText().toString();
                startTime = tvSelectStart.getText().toString();
                endTime = tvSelectEnd.getText().toString();
                tradeNum = etTradeNum.getText().toString();
                phoneNumber = etTradePhone.getText().toString();
                intent.putExtra("districtName", districtName);
                // Example: opened with districtName "A" and district "a1", confirming untouched
                // returns "a1". Once an area is picked, pendingDistrict is non-empty and wins even
                // if the name still reads "A". If districtName was not passed, equals is always
                // false, so pendingDistrict is returned.
                if (districtName.equals(initialDistrictName) && TextUtils.isEmpty(pendingDistrict)) {
                    // 区域文本未变且未重新选择则沿用传入的区域编码，否则使用选择器返回的编码
                    intent.putExtra("district", initialDistrict);
                } else {
                    intent.putExtra("district", pendingDistrict);
                }
                intent.putExtra("start", startTime);
                intent.putExtra("end", endTime);
                intent.putExtra("tradenum", tradeNum);
                intent.putExtra("phone", phoneNumber);
                // The caller must check for result code 1 to read these extras.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
