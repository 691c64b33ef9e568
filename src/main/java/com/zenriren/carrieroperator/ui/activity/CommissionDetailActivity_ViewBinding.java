/*
 * Connects CommissionDetailActivity's annotated view fields to the inflated layout. The
 * constructor finds each of the nine views by id inside source and assigns it to the matching
 * field on target. unbind sets them all back to null and may run only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class CommissionDetailActivity_ViewBinding implements Unbinder {

    private CommissionDetailActivity target;

    @UiThread
    public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target, View source) {
        // Kept so unbind can later clear this same activity's fields.
        this.target = target;

        // Butter Knife throws if no view with this id exists in source or it is not of the given
        // type; the quoted field name goes into that error message.
        target.tbBKToolbar = Utils.findRequiredViewAsType(source, R.id.tbBKToolbar, "field 'tbBKToolbar'", CarrierToolbar.class);
        target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
        target.tvTradeState = Utils.findRequiredViewAsType(source, R.id.tv_trade_state, "field 'tvTradeState'", TextView.class);
        target.tvTradePhone = Utils.findRequiredViewAsType(source, R.id.tv_trade_phone, "field 'tvTradePhone'", TextView.class);
        target.tvTradeCarrier = Utils.findRequiredViewAsType(source, R.id.tv_trade_carrier, "field 'tvTradeCarrier'", TextView.class);
        target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
        target.tvTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_trade_money, "field 'tvTradeMoney'", TextView.class);
        target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
        target.llMsgDetail = Utils.findRequiredViewAsType(source, R.id.ll_msg_detail, "field 'llMsgDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind hits the guard above instead of repeating
        // the work.
        this.target = null;

        // After this the activity must not use these fields, since they no longer reference the
        // views.
        target.tbBKToolbar = null;
        target.tvTradeNum = null;
        target.tvTradeState = null;
        target.tvTradePhone = null;
        target.tvTradeCarrier = null;
        target.tvTradeName = null;
        target.tvTradeMoney = null;
        target.tvTradeTime = null;
        target.llMsgDetail = null;
    }
}
