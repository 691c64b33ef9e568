package com.zenriren.carrieroperator.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.SignUtil;
import com.zenriren.carrieroperator.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类：设置布局、绑定控件、入栈，并统一发出网络请求
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * These are static, so one request queue and one download queue serve every activity in the
     * process.
     */
    private static final RequestQueue requestQueue = NoHttp.newRequestQueue();
    private static final DownloadQueue downloadQueue = NoHttp.newDownloadQueue();

    /** 本页发出、尚未返回的请求及其加载框（可为null），页面销毁时取消 */
    private final Map<Request<?>, LoadingDialog> pending = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the bound views in
        // it. initViews then runs before initData.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityStack.addActivity(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still in flight and closes their dialogs, so no loading dialog outlives
        // this window.
        for (Map.Entry<Request<?>, LoadingDialog> entry : pending.entrySet()) {
            entry.getKey().cancel();
            if (entry.getValue() != null) {
                entry.getValue().dismiss();
            }
        }
        pending.clear();
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * 带签名的表单请求：params 加上时间戳 t 与签名 sign 一起提交；params 为 null 时请求里的参数原样提交
     *
     * @param canCancel 加载框能否取消（取消即取消请求）
     * @param isLoading 是否显示加载框
     */
    public <T> void requestSigned(int what, Map<String, ?> params, Request<T> request,
                                  ResponseCallback<T> callback, boolean canCancel, boolean isLoading) {
        if (params != null) {
            // The map is copied so the caller's map is left unchanged.
            Map<String, Object> signed = new HashMap<>(params);
            // t is added before signing, so the signature covers it. sign itself is added
            // afterwards and is not part of what is signed.
            signed.put("t", String.valueOf(System.currentTimeMillis()));
            signed.put("sign", SignUtil.sign(SignUtil.buildQueryString(signed)));
            addParams(request, signed);
        }
        send(what, request, callback, canCancel, isLoading, true);
    }

    /**
     * 不签名的表单请求
     */
    public <T> void request(int what, Map<String, ?> params, Request<T> request,
                            ResponseCallback<T> callback, boolean canCancel, boolean isLoading) {
        // A null params map adds nothing, so the request goes out with only what it already holds.
        addParams(request, params);
        send(what, request, callback, canCancel, isLoading, true);
    }

    /**
     * 参数以 JSON 作为请求体提交
     */
    public <T> void requestJson(int what, Map<String, ?> params, Request<T> request,
                                ResponseCallback<T> callback, boolean canCancel, boolean isLoading) {
        requestJson(what, params, request, callback, canCancel, isLoading, true);
    }

    /**
     * @param showError 请求失败时是否提示检查网络
     */
    public <T> void requestJson(int what, Map<String, ?> params, Request<T> request,
                                ResponseCallback<T> callback, boolean canCancel, boolean isLoading,
                                boolean showError) {
        // A null map is sent as the JSON body "{}".
        request.setDefineRequestBodyForJson(new Gson().toJson(params == null ? new HashMap<>() : params));
        send(what, request, callback, canCancel, isLoading, showError);
    }

    /**
     * 下载文件到请求指定的文件夹
     */
    public void download(int what, DownloadRequest request, DownloadListener listener) {
        // Downloads carry the token too, but they are not tracked in pending, so onDestroy does
        // not cancel them.
        addToken(request);
        downloadQueue.add(what, request, listener);
    }

    private static void addParams(Request<?> request, Map<String, ?> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> param : params.entrySet()) {
            Object value = param.getValue();
            // File values become file parts and null values are skipped. Anything else is sent as
            // its toString(), e.g. 5 becomes "5".
            if (value instanceof File) {
                request.add(param.getKey(), (File) value);
            } else if (value != null) {
                request.add(param.getKey(), value.toString());
            }
        }
    }

    /**
     * 登录后的请求在 memberToken 请求头里带上登录时保存的 memberToken
     */
    private void addToken(BasicRequest request) {
        String memberToken = (String) PrefsUtil.getValue(this, "memberToken", "");
        // Without a saved token the header is left off, and the request goes out without it.
        if (!TextUtils.isEmpty(memberToken)) {
            request.addHeader("memberToken", memberToken);
        }
    }

    private <T> void send(int what, Request<T> request, ResponseCallback<T> callback,
                          boolean canCancel, boolean isLoading, boolean showError) {
        addToken(request);
        LoadingDialog dialog = null;
        if (isLoading) {
            dialog = new LoadingDialog(this);
            dialog.setCancelable(canCancel);
            // Cancelling the dialog cancels the request and removes it from pending, so onDestroy
            // does not touch it again.
            dialog.setOnCancelListener(d -> {
                request.cancel();
                pending.remove(request);
            });
            dialog.show();
        }
        // The request is tracked even without a dialog (null value), so onDestroy still cancels
        // it.
        pending.put(request, dialog);
        requestQueue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onSucceed(int what, Response<T> response) {
                // The dialog closes before the page's callback runs. The session check runs after
                // the callback, so the page sees the response first.
                finishRequest(request);
                callback.onSucceed(what, response);
                if (request instanceof JsonRestRequest) {
                    checkSession((JsonRestRequest<?>) request);
                }
            }

            @Override
            public void onFailed(int what, Response<T> response) {
                finishRequest(request);
                // The network toast appears before callback.onFailed runs.
                if (showError) {
                    ToastUtil.showShortToast(BaseActivity.this, R.string.error_please_check_network);
                }
                callback.onFailed(what, response);
            }
        });
    }

    private void finishRequest(Request<?> request) {
        LoadingDialog dialog = pending.remove(request);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * code 1000000 表示登录失效：提示后回到登录页并清空登录数据（页面自己已处理过的不再重复）
     */
    private void checkSession(JsonRestRequest<?> request) {
        // This acts only while isLogin is still true, and the stored value must be a Boolean for
        // the cast. The login page is started before the login data is cleared.
        if ("1000000".equals(request.getCode()) && (Boolean) PrefsUtil.getValue(this, "isLogin", false)) {
            ToastUtil.showShortToast(this, request.getErrorMessage());
            startActivity(new Intent(this, LoginActivity.class));
            SessionUtil.logout(this);
        }
    }
}
