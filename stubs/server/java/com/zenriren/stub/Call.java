// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * One request to an endpoint: its parameters, uploaded files and (for session calls) the
 * logged-in operator; the endpoint answers through ok/fail/png.
 */
public final class Call {

    private static final Gson GSON = new Gson();

    final HttpExchange exchange;
    final Records records;
    /** Path up to and including "/app/", as the app called it. */
    final String appPath;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<byte[]>> files = new HashMap<>();
    JsonObject operator;

    Call(HttpExchange exchange, Records records, String appPath) {
        this.exchange = exchange;
        this.records = records;
        this.appPath = appPath;
    }

    /** The parameter, trimmed, or "" when absent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Address of another endpoint on the host and context path this call came in on. */
    String url(String endpoint) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return (exchange instanceof HttpsExchange ? "https://" : "http://") + host + appPath + endpoint;
    }

    /** The rows of page PageNo (from 1) of PageSize rows. */
    <T> List<T> page(List<T> rows) {
        int size = Math.max(1, intParam("PageSize", 10));
        int from = (Math.max(1, intParam("PageNo", 1)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    int totalPages(int rows) {
        int size = Math.max(1, intParam("PageSize", 10));
        return (rows + size - 1) / size;
    }

    void ok(Object data) throws IOException {
        answer(StubServer.OK, "成功", data);
    }

    void ok(String message, Object data) throws IOException {
        answer(StubServer.OK, message, data);
    }

    void fail(String code, String message) throws IOException {
        answer(code, message, null);
    }

    void answer(String code, String message, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("errorMessage", message);
        if (data != null) {
            body.add("data", GSON.toJsonTree(data));
        }
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    void png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
