/*
 * Shows the text passed in the intent extra "msg" under a toolbar whose back button gets its
 * listener from MsgClickListener, and loads no other data.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getBtnLeft().setOnClickListener(MsgClickListener.create(this));
        // getStringExtra returns null when the extra is missing, and setText(null) then shows
        // empty text.
        String msg = getIntent().getStringExtra("msg");
        tvNotice.setText(msg);
    }

    @Override
    protected void initData() {

    }
}
