package com.zenriren.carrieroperator.net;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求结果回调（主线程）：onSucceed 时 response.get() 为解析后的实体，onFailed 时 response.getException() 为失败原因
 */
public interface ResponseCallback<T> {

    void onSucceed(int what, Response<T> response);

    /**
     * Read the cause from response.getException(); do not expect a parsed entity here.
     */
    void onFailed(int what, Response<T> response);
}
