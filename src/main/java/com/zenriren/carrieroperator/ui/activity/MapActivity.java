/*
 * Shows the activity_map layout with no view setup or data loading, since both BaseActivity hooks
 * are empty.
 */
package com.zenriren.carrieroperator.ui.activity;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;

public class MapActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
