package com.zenriren.carrieroperator.fp;

import com.zenriren.carrieroperator.fp.exception.FaceAuthException;

/**
 * 在线活体接口的回调，结果在主线程返回
 */
public interface LivenessCallback<T> {

    void onSuccess(T result);

    void onFailure(FaceAuthException exception);
}
