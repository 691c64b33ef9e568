/*
 * Binds a MerchantSigningPicActivity to its layout. The constructor resolves every required view
 * by id into the activity's fields and sends clicks on ten image views and two buttons to the
 * activity's one onViewClicked method. Text views, containers, the RecyclerView and two plain View
 * fields are bound without listeners. Each clickable view is also stored in a field here so unbind
 * can detach its listener. Unbind clears every activity field and then those listeners, throwing
 * if the bindings were already cleared. The constructor runs on the UI thread.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MerchantSigningPicActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; set to null by unbind, so a second unbind throws instead of
     * running twice.
     */
    private MerchantSigningPicActivity target;
    /**
     * These twelve fields, one per clickable view in the order listeners are attached, exist only
     * so unbind can reach each view after the activity fields are cleared.
     */
    private View viewIvLogo;
    private View viewIvBackgroundImage;
    private View viewIvBankOpenCert;
    private View viewIvBusinessLicence;
    private View viewIvFrontCard;
    private View viewIvBackCard;
    private View viewIvHandleCard;
    private View viewIvAuthorizeLetter;
    private View viewIvReckonerFrontCard;
    private View viewIvReckonerBackCard;
    private View viewBtnUp;
    private View viewBtnDown;

    @UiThread
    public MerchantSigningPicActivity_ViewBinding(final MerchantSigningPicActivity target, View source) {
        // Source must contain every id below; views are assigned in sequence, so if one lookup
        // throws, the fields before it are already set and the rest stay null.
        this.target = target;
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
        // Fetched untyped so the same reference serves both the typed activity field and the
        // listener bookkeeping field.
        View view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
        target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        this.viewIvLogo = view;
        // Every one of the twelve listeners is a debouncing wrapper, so quick repeated taps are
        // dropped after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // The handler gets the clicked view itself, so it can tell the twelve sources
                // apart only through v.getId().
                target.onViewClicked(v);
            }
        });
        // Background image is wired the same way; every clickable view gets its own anonymous
        // listener instance, all forwarding to the same method.
        View view2 = Utils.findRequiredView(source, R.id.iv_background_image, "field 'ivBackgroundImage' and method 'onViewClicked'");
        target.ivBackgroundImage = Utils.castView(view2, R.id.iv_background_image, "field 'ivBackgroundImage'", ImageView.class);
        this.viewIvBackgroundImage = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_bank_open_cert, "field 'ivBankOpenCert' and method 'onViewClicked'");
        target.ivBankOpenCert = Utils.castView(view3, R.id.iv_bank_open_cert, "field 'ivBankOpenCert'", ImageView.class);
        this.viewIvBankOpenCert = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for display only; it has no listener, so it does not appear among the views unbind
        // detaches.
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
        target.ivBusinessLicence = Utils.castView(view4, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
        this.viewIvBusinessLicence = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Caption views follow their images and get no click listener; only the image before each
        // caption forwards taps.
        target.tvBusinessLicence = Utils.findRequiredViewAsType(source, R.id.tv_business_licence, "field 'tvBusinessLicence'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_front_card, "field 'ivFrontCard' and method 'onViewClicked'");
        target.ivFrontCard = Utils.castView(view5, R.id.iv_front_card, "field 'ivFrontCard'", ImageView.class);
        this.viewIvFrontCard = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFrontCard = Utils.findRequiredViewAsType(source, R.id.tv_front_card, "field 'tvFrontCard'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.iv_back_card, "field 'ivBackCard' and method 'onViewClicked'");
        target.ivBackCard = Utils.castView(view6, R.id.iv_back_card, "field 'ivBackCard'", ImageView.class);
        this.viewIvBackCard = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBackCard = Utils.findRequiredViewAsType(source, R.id.tv_back_card, "field 'tvBackCard'", TextView.class);
        // The hand-held card image and the authorize-letter image below are both clickable; only
        // the former has a caption bound after it.
        View view7 = Utils.findRequiredView(source, R.id.iv_handle_card, "field 'ivHandleCard' and method 'onViewClicked'");
        target.ivHandleCard = Utils.castView(view7, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
        this.viewIvHandleCard = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHandleCard = Utils.findRequiredViewAsType(source, R.id.tv_handle_card, "field 'tvHandleCard'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.iv_authorize_letter, "field 'ivAuthorizeLetter' and method 'onViewClicked'");
        target.ivAuthorizeLetter = Utils.castView(view8, R.id.iv_authorize_letter, "field 'ivAuthorizeLetter'", ImageView.class);
        this.viewIvAuthorizeLetter = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two reckoner card images repeat the same pattern: typed image field, kept view
        // reference, forwarding listener, then a display-only caption.
        View view9 = Utils.findRequiredView(source, R.id.iv_reckoner_front_card, "field 'ivReckonerFrontCard' and method 'onViewClicked'");
        target.ivReckonerFrontCard = Utils.castView(view9, R.id.iv_reckoner_front_card, "field 'ivReckonerFrontCard'", ImageView.class);
        this.viewIvReckonerFrontCard = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReckonerFrontCard = Utils.findRequiredViewAsType(source, R.id.tv_reckoner_front_card, "field 'tvReckonerFrontCard'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.iv_reckoner_back_card, "field 'ivReckonerBackCard' and method 'onViewClicked'");
        target.ivReckonerBackCard = Utils.castView(view10, R.id.iv_reckoner_back_card, "field 'ivReckonerBackCard'", ImageView.class);
        this.viewIvReckonerBackCard = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReckonerBackCard = Utils.findRequiredViewAsType(source, R.id.tv_reckoner_back_card, "field 'tvReckonerBackCard'", TextView.class);
        // Only the reference is bound; no adapter or layout manager is set here.
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
        // The up and down buttons join the same onViewClicked entry as the images, so that handler
        // covers all twelve ids.
        View view11 = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
        target.btnUp = Utils.castView(view11, R.id.btn_up, "field 'btnUp'", Button.class);
        this.viewBtnUp = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view12, R.id.btn_down, "field 'btnDown'", Button.class);
        this.viewBtnDown = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining containers and views get no listeners and are cleared in unbind like any
        // other field.
        target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
        // Field typed as plain View, so findRequiredView suffices and no type check or cast is
        // performed.
        target.viewOpenCert = Utils.findRequiredView(source, R.id.view_open_cert, "field 'viewOpenCert'");
        target.llOpenPermissionCert = Utils.findRequiredViewAsType(source, R.id.ll_open_permission_cert, "field 'llOpenPermissionCert'", LinearLayout.class);
        target.llReckonerCondition = Utils.findRequiredViewAsType(source, R.id.ll_reckoner_condition, "field 'llReckonerCondition'", LinearLayout.class);
        // Last lookup; only once it succeeds is every activity field assigned.
        target.viewReckonerCondition = Utils.findRequiredView(source, R.id.view_reckoner_condition, "field 'viewReckonerCondition'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Local copy lets the fields be cleared through it after this.target is reset.
        MerchantSigningPicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Reset first so any later unbind fails the null check above.
        this.target = null;
        // Every field the constructor assigned is cleared, so the activity keeps no references to
        // views of the old layout.
        target.cToolbar = null;
        target.ivLogo = null;
        target.ivBackgroundImage = null;
        target.ivBankOpenCert = null;
        target.textView3 = null;
        target.ivBusinessLicence = null;
        target.tvBusinessLicence = null;
        target.ivFrontCard = null;
        target.tvFrontCard = null;
        target.ivBackCard = null;
        target.tvBackCard = null;
        target.ivHandleCard = null;
        target.tvHandleCard = null;
        target.ivAuthorizeLetter = null;
        target.ivReckonerFrontCard = null;
        target.tvReckonerFrontCard = null;
        target.ivReckonerBackCard = null;
        target.tvReckonerBackCard = null;
        // Only the field is cleared; the RecyclerView's own adapter and state are left as they
        // are.
        target.rvBanner = null;
        target.btnUp = null;
        target.btnDown = null;
        target.llCreate = null;
        target.viewOpenCert = null;
        target.llOpenPermissionCert = null;
        target.llReckonerCondition = null;
        target.viewReckonerCondition = null;
        // Listeners are removed through this object's own references, since the activity fields
        // were nulled above; each removed listener captured the activity.
        this.viewIvLogo.setOnClickListener(null);
        this.viewIvLogo = null;
        this.viewIvBackgroundImage.setOnClickListener(null);
        this.viewIvBackgroundImage = null;
        this.viewIvBankOpenCert.setOnClickListener(null);
        this.viewIvBankOpenCert = null;
        this.viewIvBusinessLicence.setOnClickListener(null);
        this.viewIvBusinessLicence = null;
        this.viewIvFrontCard.setOnClickListener(null);
        this.viewIvFrontCard = null;
        this.viewIvBackCard.setOnClickListener(null);
        this.viewIvBackCard = null;
        this.viewIvHandleCard.setOnClickListener(null);
        this.viewIvHandleCard = null;
        this.viewIvAuthorizeLetter.setOnClickListener(null);
        this.viewIvAuthorizeLetter = null;
        this.viewIvReckonerFrontCard.setOnClickListener(null);
        this.viewIvReckonerFrontCard = null;
        this.viewIvReckonerBackCard.setOnClickListener(null);
        this.viewIvReckonerBackCard = null;
        // The button listeners are detached last, in the same order they were attached in the
        // constructor.
        this.viewBtnUp.setOnClickListener(null);
        this.viewBtnUp = null;
        this.viewBtnDown.setOnClickListener(null);
        this.viewBtnDown = null;
    }
}
