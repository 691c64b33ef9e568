package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenriren.carrieroperator.callback.LoadingCallback;

/**
 * LoadSir reload callback for MySignStateListActivity; a retry tap on the load-state view shows
 * loading again and reloads page 1 with firstLoad set.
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
        activity.firstLoad = true;
        activity.pageNo = 1;
        activity.loadService.showCallback(LoadingCallback.class);
        activity.loadData();
    }
}
