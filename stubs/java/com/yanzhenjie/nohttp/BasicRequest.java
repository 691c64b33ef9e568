// Stand-in for NoHttp 1.1's common request part: URL, method, form/multipart parameters, headers,
// JSON body, timeouts and cancelling, shared by rest.Request and download.DownloadRequest.
package com.yanzhenjie.nohttp;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BasicRequest {

    private final String url;
    private final RequestMethod method;
    /** Parameters in the order added; a key may repeat (several files under one name). */
    final List<Map.Entry<String, Object>> params = new ArrayList<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    String jsonBody;
    int connectTimeout = 10 * 1000;
    int readTimeout = 20 * 1000;
    private volatile boolean canceled;

    public BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleImmutableEntry<>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        add(key, String.valueOf(value));
    }

    /**
     * A file parameter: the request is then sent as multipart/form-data.
     */
    public void add(String key, File file) {
        params.add(new AbstractMap.SimpleImmutableEntry<>(key, file));
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Sends the string as an application/json body in place of the parameters.
     */
    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public void setConnectTimeout(int millis) {
        connectTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        readTimeout = millis;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
