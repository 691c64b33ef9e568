/*
 * Connects DataDownLoadActivity's toolbar, list and SwipeRefreshLayout fields to the inflated
 * layout by id. unbind clears the three fields and throws IllegalStateException on any call after
 * the first.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class DataDownLoadActivity_ViewBinding implements Unbinder {

    private DataDownLoadActivity target;

    @UiThread
    public DataDownLoadActivity_ViewBinding(DataDownLoadActivity target, View source) {
        this.target = target;

        target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
        // Looked up as the project's HeadBottomRecyclerView type, so a layout using a different
        // class for rv_commission fails here at bind time.
        target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDownLoadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any further unbind call fails at the guard above.
        this.target = null;

        target.tbBKToolbar = null;
        target.rvCommission = null;
        target.swipeRefresh = null;
    }
}
