// Stand-in for NoHttp 1.1's rest.Response: the parsed result of a request, or its failure.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The parsed answer; null when the request failed.
     */
    public T get() {
        return result;
    }

    /**
     * Why the request failed; null when it succeeded.
     */
    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }
}
