// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's records: the data file's settings and collections (top-level arrays of objects:
 * operators, notices, trades...), read at start and changed in memory by writes, plus the
 * captchas and SMS codes it issued.
 */
public final class Records {

    private final JsonObject data;
    /** memberImei -> captcha code */
    final Map<String, String> captchas = new HashMap<>();
    /** phone -> SMS code */
    final Map<String, String> smsCodes = new HashMap<>();

    Records(File file) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    public JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    public String setting(String name) {
        return str(settings(), name);
    }

    /** The named collection, made empty if the file has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> all(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : list(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The first record of the collection whose field equals value (not blank), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonObject row : all(name)) {
            if (value != null && !value.isEmpty() && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The field as text, "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Uses the captcha when it is the one issued for the device (letter case aside). */
    boolean takeCaptcha(String memberImei, String code) {
        String key = imeiKey(memberImei);
        String issued = captchas.get(key);
        if (issued == null || !issued.equalsIgnoreCase(code)) {
            return false;
        }
        captchas.remove(key);
        return true;
    }

    /** Uses the SMS code when it is the one sent to the phone. */
    boolean takeSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** A device with no IMEI sends "", "null" (in a URL) or nothing: all the same device. */
    static String imeiKey(String memberImei) {
        return memberImei == null || "null".equals(memberImei) ? "" : memberImei.trim();
    }
}
