/*
 * Connects a MerchantSignPayActivity to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the matching activity field. It also routes clicks on
 * four buttons (pay, up, continue, check) to the activity's single onViewClicked handler, which
 * receives the view and so must tell them apart by id. The four button views are kept in this
 * object too, because unbind clears the activity fields before it detaches the listeners and needs
 * its own references to reach them. Construct on the UI thread once the layout exists; unbind may
 * run only once.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MerchantSignPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private MerchantSignPayActivity target;
    /**
     * This and the next three fields keep the clickable buttons so unbind can still remove their
     * listeners after the activity's own fields have been set to null.
     */
    private View viewBtnPay;
    private View viewBtnUp;
    private View viewBtnContinue;
    private View viewBtnCheck;

    @UiThread
    public MerchantSignPayActivity_ViewBinding(final MerchantSignPayActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type throws at once with the field name in the
        // message, so a layout mismatch fails here instead of later as a null or a bad cast.
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        // Clickable views are fetched untyped first so one reference can be cast into the activity
        // field and also kept for listener removal.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        this.viewBtnPay = view;
        // The debouncing wrapper forwards the first tap and drops taps that follow in quick
        // succession, so a fast double tap on pay yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
        target.btnUp = Utils.castView(view2, R.id.btn_up, "field 'btnUp'", Button.class);
        this.viewBtnUp = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view3, R.id.btn_continue, "field 'btnContinue'", Button.class);
        this.viewBtnContinue = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
        target.ivCheckIcon = Utils.findRequiredViewAsType(source, R.id.iv_check_icon, "field 'ivCheckIcon'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onViewClicked'");
        target.btnCheck = Utils.castView(view4, R.id.btn_check, "field 'btnCheck'", Button.class);
        this.viewBtnCheck = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
        target.tvPayFail = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail, "field 'tvPayFail'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MerchantSignPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset before any field is touched, so a repeated unbind fails the check above instead of
        // working on already cleared fields.
        this.target = null;
        target.cToolbar = null;
        target.ivPayIcon = null;
        target.btnPay = null;
        target.btnUp = null;
        target.btnContinue = null;
        target.tvPay = null;
        target.tvCheck = null;
        target.llCreate = null;
        target.ivCheckIcon = null;
        target.btnCheck = null;
        target.tvFailReason = null;
        target.tvPayFail = null;
        // Each anonymous listener captures the activity, so removing it leaves these views with no
        // path back to the activity.
        this.viewBtnPay.setOnClickListener(null);
        this.viewBtnPay = null;
        this.viewBtnUp.setOnClickListener(null);
        this.viewBtnUp = null;
        this.viewBtnContinue.setOnClickListener(null);
        this.viewBtnContinue = null;
        this.viewBtnCheck.setOnClickListener(null);
        this.viewBtnCheck = null;
    }
}
