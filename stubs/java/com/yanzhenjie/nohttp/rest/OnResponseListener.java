// Stand-in for NoHttp 1.1's rest.OnResponseListener: the result of a queued request, on the main thread.
package com.yanzhenjie.nohttp.rest;

/**
 * NoHttp's listener also has onStart and onFinish; this stub has neither.
 */
public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
