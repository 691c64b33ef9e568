package com.zenriren.carrieroperator.http;

import com.zenriren.carrieroperator.net.ResponseCallback;

/**
 * 请求结果回调（旧版页面的叫法），与 ResponseCallback 相同
 */
public interface HttpResultListener<T> extends ResponseCallback<T> {
}
