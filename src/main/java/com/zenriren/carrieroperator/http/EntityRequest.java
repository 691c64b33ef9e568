package com.zenriren.carrieroperator.http;

import com.yanzhenjie.nohttp.RequestMethod;
import com.zenriren.carrieroperator.net.JsonRestRequest;

/**
 * 返回实体的请求：JSON 解析为 clazz
 */
public class EntityRequest<T> extends JsonRestRequest<T> {

    /**
     * Adds nothing to JsonRestRequest; code and errorMessage are read from there.
     */
    public EntityRequest(String url, RequestMethod method, Class<T> clazz) {
        super(url, method, clazz);
    }
}
