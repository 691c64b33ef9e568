/*
 * Filter screen that takes a start date, an end date and a trade number from the launching intent
 * and lets the user edit them. It returns the edited values on confirm. initViews fills the views
 * and keeps the trade number to letters and digits through a text watcher. Each date row hides the
 * keyboard and then opens a date picker. Confirm writes the three values back under the keys they
 * arrived with.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.text.Editable;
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
import com.zenriren.carrieroperator.util.DatePicker;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//筛选
public class VipFilterActivity extends BaseActivity {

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
    @BindView(R.id.tv_district)
    TextView tvDistrict;

    /**
     * The launching intent. Confirm reuses it as the result, so the edited extras replace the
     * incoming ones.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_filter;
    }

    @Override
    protected void initViews() {
        intent = getIntent();
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        String tradeNum = intent.getStringExtra("tradenum");
        tvSelectStart.setText(start);
        tvSelectEnd.setText(end);
        etTradeNum.setText(tradeNum);

        InputFilterUtil.setInputFilter(etTradeNum, 50);
        // The watcher is added after the incoming value is set, so the starting trade number is
        // shown unfiltered and only later edits are filtered.
        etTradeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etTradeNum.getText()   //获取整个控件的值
                        .toString();

                String str = filterNonAlphanumeric(editable.toString());//过滤特殊字符，只剩字母和数字

                // Replacing the text fires this callback again. The second pass finds the text
                // already filtered and stops there. For example, typing "AB-1 2" becomes "AB12"
                // with the cursor at 4.
                if (!editable.equals(str)) {  //与之前值做比较
                    etTradeNum.setText(str); //如果不相等，显示过滤后的值
                    //设置当前光标
                    etTradeNum.setSelection(str.length());
                }
            }
        });
        // The guard keeps length() from running on a missing extra. When the extra is present, the
        // cursor goes after the prefilled text.
        if (tradeNum != null) {
            etTradeNum.setSelection(tradeNum.length());
        }

        tbBKToolbar.getBtnLeft().setOnClickListener(VipFilterClickListener.create(this));
        // 重置所有筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(VipFilterClickListener2.create(this));

        // Starts a new thread with the runnable from VipFilterRunnable.create. initViews does not
        // wait for it.
        Thread thread = new Thread(VipFilterRunnable.create(this));
        thread.start();

    }

    /**
     * Empties every filter view. The watcher leaves the empty trade number unchanged.
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etTradeNum.setText("");
    }

    /**
     * 过滤非字母和数字的字符
     */
    public static String filterNonAlphanumeric(String str)

    {
        String result = null;
        // Removes every character that is not an ASCII letter or digit, including spaces, so "a-b
        // c9" becomes "abc9".
        String regex = "[^a-zA-Z0-9]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        result = matcher.replaceAll("").trim();
        return result;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.btn_confirm, R.id.rl_select_start, R.id.rl_select_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String start = tvSelectStart.getText().toString();
                String end = tvSelectEnd.getText().toString();
                String trade = etTradeNum.getText().toString();
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("tradenum", trade);
                // The caller receives start, end and trade number with result code 1. All three
                // are sent even when empty.
                this.setResult(1, intent);
                finish();
                break;
            case R.id.rl_select_start:
                // Hides the keyboard, then hands the picker the same text view that confirm later
                // reads the start date from.
                KeyboardHelper.hideKeyboard(this,view);
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this,view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
        }
    }

}
