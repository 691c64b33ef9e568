package com.zenriren.carrieroperator.http;

import com.yanzhenjie.nohttp.RequestMethod;

/**
 * 服务费列表请求（旧版页面）：JSON 解析为 clazz
 */
public class ServiceFeeRequest<T> extends EntityRequest<T> {

    /**
     * Behaves exactly as EntityRequest; all parsing is inherited unchanged.
     */
    public ServiceFeeRequest(String url, RequestMethod method, Class<T> clazz) {
        super(url, method, clazz);
    }
}
