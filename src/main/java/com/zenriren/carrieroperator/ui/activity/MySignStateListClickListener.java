package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MySignStateListActivity that forwards the clicked view to access$3000.
 */
final class MySignStateListClickListener implements View.OnClickListener {
    private final MySignStateListActivity activity;

    private MySignStateListClickListener(MySignStateListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MySignStateListActivity activity) {
        return new MySignStateListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MySignStateListActivity.access$3000(activity, view);
    }
}
