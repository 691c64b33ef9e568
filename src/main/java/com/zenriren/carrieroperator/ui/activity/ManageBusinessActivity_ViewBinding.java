/*
 * Binds ManageBusinessActivity's view fields by id when constructed, and sends clicks on the
 * rl_header view to onViewClicked through a debouncing listener. unbind reverses this and may run
 * only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;

public class ManageBusinessActivity_ViewBinding implements Unbinder {
    private ManageBusinessActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are nulled.
     */
    private View rlHeaderView;

    @UiThread
    public ManageBusinessActivity_ViewBinding(final ManageBusinessActivity target, View source) {
        this.target = target;

        View view;
        target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
        target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rv_commission, "field 'rvCommission'", HeadBottomRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The header is looked up as a plain View first, because it is both cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
        target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        rlHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageBusinessActivity target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbBKToolbar = null;
        target.rvCommission = null;
        target.swipeRefresh = null;
        target.rlHeader = null;
        target.tvTotalName = null;
        target.tvTotal = null;
        target.llTotal = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        rlHeaderView.setOnClickListener(null);
        rlHeaderView = null;
    }
}
