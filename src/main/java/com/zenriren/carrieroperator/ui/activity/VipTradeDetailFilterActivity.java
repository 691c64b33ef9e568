/*
 * Filter screen for trade details. It takes start and end dates, a sender name and a receiver name
 * from intent extras and returns the edited values with result code 1 on confirm. An int extra
 * "type" decides whether the receiver row is shown: type 1 hides it, and confirm then returns an
 * empty receiver. Both name fields are kept to ASCII letters and characters from U+4E00 to U+9FA5
 * by identical text watchers. Each date row hides the keyboard and then opens a date picker.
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

public class VipTradeDetailFilterActivity extends BaseActivity {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_receive_name)
    EditText etReceiveName;
    /**
     * This sender field is bound to the et_trade_num view of the layout.
     */
    @BindView(R.id.et_trade_num)
    EditText etSendName;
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
    @BindView(R.id.rl_receive_name)
    RelativeLayout rlReceiveName;
    @BindView(R.id.rl_select_end)
    RelativeLayout rlSelectEnd;
    @BindView(R.id.tv_district)
    TextView tvDistrict;

    /**
     * The launching intent. It is reused as the result, so confirm's extras replace the incoming
     * ones under the same keys.
     */
    private Intent intent;
    /**
     * Read from the "type" extra in initViews, defaulting to 0, and read again on confirm. Any
     * value other than 1 keeps the receiver row visible.
     */
    private int filterType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_trade_detail_filter;
    }

    @Override
    protected void initViews() {
        intent = getIntent();
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        String sendName = intent.getStringExtra("send");
        String receiveName = intent.getStringExtra("receive");
        filterType = intent.getIntExtra("type", 0);

        // type 1 不显示接收方
        if (filterType == 1 ) {
            rlReceiveName.setVisibility(View.GONE);
        } else {
            rlReceiveName.setVisibility(View.VISIBLE);
        }
        tvSelectStart.setText(start);
        tvSelectEnd.setText(end);
        etSendName.setText(sendName);
        etReceiveName.setText(receiveName);

        // The incoming names were already set above, before the watchers are added, so the
        // watchers do not filter them.
        InputFilterUtil.setInputFilter(etReceiveName,50);
        InputFilterUtil.setInputFilter(etSendName,50);

        etSendName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etSendName.getText()   //获取整个控件的值
                        .toString();

                String str = filterNonLetterOrChinese(editable.toString());//过滤特殊字符，只剩字母和汉字

                // Replacing the text re-enters this callback, which then sees filtered text and
                // stops. For example, "Li 3王" becomes "Li王" with the cursor at 3.
                if (!editable.equals(str)) {  //与之前值做比较
                    etSendName.setText(str); //如果不相等，显示过滤后的值
                    //设置当前光标
                    etSendName.setSelection(str.length());
                }
            }
        });
        etReceiveName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = etReceiveName.getText()   //获取整个控件的值
                        .toString();

                String str = filterNonLetterOrChinese(editable.toString());//过滤特殊字符，只剩字母和汉字

                // The receiver watcher stays active while the row is hidden, but for type 1
                // confirm ignores whatever it holds.
                if (!editable.equals(str)) {  //与之前值做比较
                    etReceiveName.setText(str); //如果不相等，显示过滤后的值
                    //设置当前光标
                    etReceiveName.setSelection(str.length());
                }
            }
        });
        // Both guards skip setSelection when an extra is absent, since length() needs a string.
        if (sendName != null) {
            etSendName.setSelection(sendName.length());
        }
        if (receiveName != null) {
            etReceiveName.setSelection(receiveName.length());
        }

        tbBKToolbar.getBtnLeft().setOnClickListener(VipTradeDetailFilterClickListener.create(this));
        // 重置所有筛选条件
        tbBKToolbar.getTvRight().setOnClickListener(VipTradeDetailFilterOtherClickListener.create(this));

        // Starts a new thread with the runnable from VipTradeDetailFilterRunnable.create.
        // initViews returns without waiting.
        Thread thread = new Thread(VipTradeDetailFilterRunnable.create(this));
        thread.start();

    }

    /**
     * Empties the dates, the district and both names. It leaves filterType and the receiver row's
     * visibility as they are.
     */
    void resetFilters() {
        tvDistrict.setText("");
        tvSelectStart.setText("");
        tvSelectEnd.setText("");
        etSendName.setText("");
        etReceiveName.setText("");
    }

    /**
     * 过滤非字母和汉字的字符
     */
    public static String filterNonLetterOrChinese(String str)

    {
        String result = null;
        // Keeps only ASCII letters and characters from U+4E00 to U+9FA5, so digits, spaces and
        // punctuation all go. For example, "Ann-2 李" becomes "Ann李".
        String regex = "[^a-zA-Z\u4E00-\u9FA5]";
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
                String send = etSendName.getText().toString();
                String receive = etReceiveName.getText().toString();
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("send", send);
                // For type 1 the receiver row is hidden, so the returned receiver is empty
                // whatever the field holds.
                if (filterType == 1){
                    intent.putExtra("receive", "");
                }else {
                    intent.putExtra("receive", receive);
                }
                this.setResult(1, intent);
                finish();
                break;
            case R.id.rl_select_start:
                // Hides the keyboard, then gives the picker the text view that confirm reads the
                // start date from.
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectStart);
                break;
            case R.id.rl_select_end:
                KeyboardHelper.hideKeyboard(this, view);
                DatePicker.showDatePicker(this, tvSelectEnd);
                break;
        }
    }

}
