// Stand-in for NoHttp 1.1's rest.RequestQueue: runs requests on a small thread pool and delivers
// their results on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.HttpConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

public class RequestQueue {

    private final ExecutorService executor;

    public RequestQueue(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Queues the request. A request cancelled before its result is delivered gets no callback.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        executor.execute(() -> {
            Response<T> response;
            try {
                HttpURLConnection conn = HttpConnection.open(request);
                Headers headers = new Headers(conn.getHeaderFields());
                byte[] body;
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toByteArray();
                } finally {
                    conn.disconnect();
                }
                response = new Response<>(request.parseResponse(headers, body), null);
            } catch (Exception e) {
                response = new Response<>(null, HttpConnection.mapError(e));
            }
            final Response<T> result = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSucceed()) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
            });
        });
    }
}
