/*
 * Shows an agreement page in a WebView and lets the user move on only after ticking a checkbox.
 * initViews registers with EventBus, builds a dialog, wires the toolbar, ties the checkbox state
 * to btnDown, and starts loading the page behind a progress bar. onViewClicked closes the screen,
 * toggles the checkbox or opens MerchantSuccessActivity. onDestroy unregisters and tears down the
 * WebView; a String event of "1" closes the activity.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.CenteredDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MerchantSigningProtocolActivity extends BaseActivity {
    CenteredDialog dialog;
    private boolean loaded;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.wv_meal_detail)
    WebView wvMealDetail;

    @Override // com.zenriren.carrieroperator.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_merchant_sign_pro;
    }

    @Override // com.zenriren.carrieroperator.base.BaseActivity
    protected void initViews() {
        // Must be balanced by the unregister in onDestroy; while registered, the bus holds this
        // activity and delivers String events to finishPage.
        EventBus.getDefault().register(this);
        this.dialog = new CenteredDialog.CenteredDialogBuilder(this).setCanceledOnTouchOutside2(false).setLayout(R.layout.item_dialog).setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true).setClickListener(R.id.btn_cancel, MerchantSigningProtocolClickListener.create(this))
                .setClickListener(R.id.btn_confirm, MerchantSigningProtocolClickListener2.create(this)).build();
        this.cToolbar.getBtnLeft().setOnClickListener(MerchantSigningProtocolClickListener3.create(this));
        this.cToolbar.getTvRight().setOnClickListener(MerchantSigningProtocolClickListener4.create(this));
        // Checked enables btnDown with the blue background, unchecked disables it with the gray
        // one; toggling through llNext calls setChecked and so fires this listener too.
        this.cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    MerchantSigningProtocolActivity.this.btnDown.setEnabled(true);
                    MerchantSigningProtocolActivity.this.btnDown.setBackgroundResource(R.drawable.text_blue_corner_20);
                    return;
                }
                MerchantSigningProtocolActivity.this.btnDown.setEnabled(false);
                MerchantSigningProtocolActivity.this.btnDown.setBackgroundResource(R.drawable.text_gray_corner_20);
            }
        });
        this.loaded = true;
        // JavaScript is enabled for the page; from API 21 on, mixed content is refused, so
        // plain-http resources inside an https page are not loaded.
        this.wvMealDetail.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            this.wvMealDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.wvMealDetail.loadUrl("https://portal.example/app/v1/agreementInfo.html");
        this.wvMealDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100; only at exactly 100 is the bar hidden (8 is View.GONE)
                // and llAll shown (0 is View.VISIBLE). Any lower value, say 40, shows the bar
                // again, which also happens when a later link starts loading.
                MerchantSigningProtocolActivity.this.pbProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    MerchantSigningProtocolActivity.this.pbProgress.setVisibility(8);
                    MerchantSigningProtocolActivity.this.llAll.setVisibility(0);
                    return;
                }
                MerchantSigningProtocolActivity.this.pbProgress.setVisibility(0);
            }
        });
        this.wvMealDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView and returning true marks it handled, so
                // navigation never leaves the app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override // com.zenriren.carrieroperator.base.BaseActivity
    protected void initData() {
    }

    @OnClick({R.id.btn_down, R.id.ll_next, R.id.btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                finish();
                return;
            case R.id.ll_next:
                // Flips the checkbox, which fires the checked-change listener and updates btnDown
                // accordingly.
                this.cbProtocol.setChecked(!this.cbProtocol.isChecked());
                return;
            case R.id.btn_down:
                // A disabled button delivers no clicks, so once the checkbox listener has run this
                // is reachable only while checked; this screen is not finished and stays beneath
                // the new one.
                startActivity(new Intent(this, MerchantSuccessActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clients are cleared first so the blank load and destroy raise no callbacks into this
        // activity; the view is removed from its parent before destroy, which WebView requires.
        if (this.wvMealDetail != null) {
            this.wvMealDetail.setWebViewClient(null);
            this.wvMealDetail.setWebChromeClient(null);
            this.wvMealDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.wvMealDetail.clearHistory();
            ((ViewGroup) this.wvMealDetail.getParent()).removeView(this.wvMealDetail);
            this.wvMealDetail.destroy();
            this.wvMealDetail = null;
        }
    }

    @Subscribe
    public void finishPage(String msg) {
        // Only the exact string "1" closes the screen; other strings, and null, are ignored
        // because equals is called on the literal.
        if ("1".equals(msg)) {
            finish();
        }
    }
}
