package com.zenriren.carrieroperator.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.nio.charset.StandardCharsets;

/**
 * 返回 JSON 的请求，用 Gson 解析为实体类 T
 */
public class JsonRestRequest<T> extends Request<T> {

    /**
     * Gson instances are thread-safe, so one shared instance serves every request.
     */
    private static final Gson gson = new Gson();

    private final Class<T> clazz;
    /** 返回的 code 和 errorMessage，解析后可读 */
    private volatile String code;
    private volatile String errorMessage;

    public JsonRestRequest(String url, RequestMethod method, Class<T> clazz) {
        super(url, method);
        this.clazz = clazz;
    }

    @Override
    public T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        // The body is always decoded as UTF-8, whatever charset the headers declare.
        JsonElement json = JsonParser.parseString(new String(responseBody, StandardCharsets.UTF_8));
        // A JSON array or primitive body leaves code and errorMessage unchanged.
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            code = string(object, "code");
            errorMessage = string(object, "errorMessage");
        }
        return gson.fromJson(json, clazz);
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        // A missing field, JSON null, object or array reads as null instead of throwing.
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
