/*
 * Shows a web page in a WebView under a toolbar, with a progress bar that is visible while a page
 * loads. initViews takes the address from the url extra and loads it only if it is http or https.
 * It enables JavaScript, disables file access and sends every link tap back through the same
 * scheme check. onDestroy detaches the clients, blanks and destroys the WebView and drops the
 * reference.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

/**
 * 嵌入H5调用的界面
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.tbToolbar)
    CarrierToolbar tbToolbar;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @BindView(R.id.wv_meal_detail)
    WebView wvMealDetail;
    @BindView(R.id.ll_meal_detail)
    LinearLayout llMealDetail;

    //所要嵌入的H5链接
    private String url;
    //是否已经加载URL
    private boolean urlLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.webview_details;
    }


    @Override
    protected void initViews() {
        tbToolbar.getTvTitle().setText("公告详情");

        tbToolbar.getBtnLeft().setOnClickListener(H5ActivityClickListener.create(this));

        //加载url
        url = getIntent().getStringExtra("url");
        urlLoaded = true;
        // Any other scheme, a relative address or a missing extra leaves the view blank without an
        // error.
        if (isWebUrl(url)) {
            wvMealDetail.loadUrl(url);
        }
        WebSettings webSettings = wvMealDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(false);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvMealDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbProgress.setProgress(newProgress);
                // At 100 the bar hides, and any lower value shows it again, so each new navigation
                // brings it back.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                }
            }
        });
        wvMealDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clients are removed first so no callback reaches the finishing activity; then the
        // page is blanked, the history cleared and the view detached from its parent before
        // destroy.
        if (wvMealDetail != null) {
            wvMealDetail.setWebViewClient(null);
            wvMealDetail.setWebChromeClient(null);
            wvMealDetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvMealDetail.clearHistory();
            ((ViewGroup) wvMealDetail.getParent()).removeView(wvMealDetail);
            wvMealDetail.destroy();
            wvMealDetail = null;
        }
    }
}
