package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir reload callback for MySignStateListActivity; a retry tap on the load-state view calls
 * access$3100.
 */
final class MySignStateListReloadListener implements Callback.OnReloadListener {
    private final MySignStateListActivity activity;

    private MySignStateListReloadListener(MySignStateListActivity activity) {
        this.activity = activity;
    }

    public static Callback.OnReloadListener create(MySignStateListActivity activity) {
        return new MySignStateListReloadListener(activity);
    }

    @Override
    public void onReload(View view) {
        MySignStateListActivity.access$3100(activity, view);
    }
}
