/*
 * Binds MerchantSigningProtocolActivity's fields to views in source and attaches debounced click
 * listeners to btnUp, btnDown and llNext. Each listener forwards to onViewClicked, where the id
 * switch picks the action. The three clickable views are kept in this object so unbind can remove
 * their listeners after clearing the activity's fields; unbind throws if called again.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MerchantSigningProtocolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private MerchantSigningProtocolActivity target;
    /**
     * These three fields keep the clickable views so unbind can remove their listeners after the
     * activity fields are cleared.
     */
    private View viewBtnUp;
    private View viewBtnDown;
    private View viewLlNext;

    @UiThread
    public MerchantSigningProtocolActivity_ViewBinding(final MerchantSigningProtocolActivity target, View source) {
        this.target = target;
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
        // Typed lookup: a missing cb_protocol, or one that is not a CheckBox, throws with the
        // field name in the message.
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
        target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
        this.viewBtnUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view2, R.id.btn_down, "field 'btnDown'", Button.class);
        this.viewBtnDown = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout is clickable here; its tap lands in onViewClicked's ll_next case, which
        // toggles the checkbox.
        View view3 = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
        target.llNext = Utils.castView(view3, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        this.viewLlNext = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        // Only the reference is assigned; the activity's onDestroy destroys this WebView and nulls
        // the field itself.
        target.wvMealDetail = Utils.findRequiredViewAsType(source, R.id.wv_meal_detail, "field 'wvMealDetail'", WebView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MerchantSigningProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset before clearing so a repeated unbind fails the check above.
        this.target = null;
        target.cToolbar = null;
        target.cbProtocol = null;
        target.tvRefundReason = null;
        target.btnUp = null;
        target.btnDown = null;
        target.llNext = null;
        target.pbProgress = null;
        // Nulling this field does not release the WebView; that teardown lives in the activity's
        // onDestroy.
        target.wvMealDetail = null;
        target.llAll = null;
        // Each listener captured the activity, so detaching them removes those references from the
        // views.
        this.viewBtnUp.setOnClickListener(null);
        this.viewBtnUp = null;
        this.viewBtnDown.setOnClickListener(null);
        this.viewBtnDown = null;
        this.viewLlNext.setOnClickListener(null);
        this.viewLlNext = null;
    }
}
