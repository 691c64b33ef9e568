// Stand-in for NoHttp 1.1's connection handling: opens a BasicRequest over HttpURLConnection
// (HTTPS with the JVM's default trust store), writes its body, follows redirects, and maps
// failures to the error classes.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class HttpConnection {

    private static final int MAX_REDIRECTS = 5;

    private HttpConnection() {
    }

    /**
     * Connects and sends the request; returns the connection with a status below 400.
     *
     * @throws ServerError for a status of 400 or more
     */
    public static HttpURLConnection open(BasicRequest request) throws IOException, ServerError {
        String method = request.getRequestMethod().name();
        boolean withBody = request.getRequestMethod().allowBody();
        URL url = new URL(withBody ? request.url() : withQuery(request));
        for (int hop = 0; ; hop++) {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(request.connectTimeout);
            conn.setReadTimeout(request.readTimeout);
            conn.setRequestMethod(method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (withBody) {
                writeBody(conn, request);
            }
            int code = conn.getResponseCode();
            String location = conn.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null && hop < MAX_REDIRECTS) {
                conn.disconnect();
                url = new URL(url, location);
                // 301/302/303 continue as a GET without the body; 307/308 repeat the request.
                if (code != 307 && code != 308) {
                    method = "GET";
                    withBody = false;
                }
                continue;
            }
            if (code >= 400) {
                conn.disconnect();
                throw new ServerError("HTTP " + code + " " + conn.getResponseMessage() + ": " + url);
            }
            return conn;
        }
    }

    /**
     * Maps a connection failure to its error class; other exceptions are returned unchanged.
     */
    public static Exception mapError(Exception e) {
        Exception error;
        if (e instanceof SocketTimeoutException) {
            error = new TimeoutError(e.getMessage());
        } else if (e instanceof UnknownHostException) {
            error = new UnKnownHostError(e.getMessage());
        } else if (e instanceof MalformedURLException) {
            error = new URLError(e.getMessage());
        } else {
            return e;
        }
        error.initCause(e);
        return error;
    }

    private static String withQuery(BasicRequest request) throws IOException {
        String query = formBody(request);
        if (query.isEmpty()) {
            return request.url();
        }
        return request.url() + (request.url().contains("?") ? "&" : "?") + query;
    }

    private static void writeBody(HttpURLConnection conn, BasicRequest request) throws IOException {
        byte[] body;
        String boundary = null;
        if (request.jsonBody != null) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            body = request.jsonBody.getBytes(StandardCharsets.UTF_8);
        } else if (hasFile(request)) {
            boundary = "----NoHttpBoundary" + System.nanoTime();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            body = null;
        } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            body = formBody(request).getBytes(StandardCharsets.UTF_8);
        }
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            if (boundary == null) {
                out.write(body);
            } else {
                writeMultipart(out, request, boundary);
            }
        }
    }

    private static boolean hasFile(BasicRequest request) {
        for (Map.Entry<String, Object> param : request.params) {
            if (param.getValue() instanceof File) {
                return true;
            }
        }
        return false;
    }

    private static String formBody(BasicRequest request) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> param : request.params) {
            if (param.getValue() instanceof File) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) param.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(OutputStream out, BasicRequest request, String boundary) throws IOException {
        for (Map.Entry<String, Object> param : request.params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"');
            Object value = param.getValue();
            if (value instanceof File) {
                File file = (File) value;
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(type == null ? "application/octet-stream" : type);
            } else {
                head.append("\r\nContent-Type: text/plain; charset=utf-8");
            }
            head.append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            if (value instanceof File) {
                try (InputStream in = new FileInputStream((File) value)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                out.write(((String) value).getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
