/*
 * Screen holding only a toolbar whose back button gets a listener from
 * ExamineingActivityClickListener; it requests no data.
 */
package com.zenriren.carrieroperator.ui.activity;

import butterknife.BindView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class ExamineingActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examineing;
    }

    @Override
    protected void initViews() {
        // Relies on tbBKToolbar being bound before initViews runs.
        tbBKToolbar.getBtnLeft().setOnClickListener(ExamineingActivityClickListener.create(this));
    }

    @Override
    protected void initData() {

    }

}
