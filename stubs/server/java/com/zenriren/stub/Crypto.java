// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's signing rule (util.SignUtil) and the inverse of its password encryption
 * (util.AesUtil), with the appkey and AES key/iv it shares with the app.
 */
public final class Crypto {

    private Crypto() {
    }

    /** The sign the app sends for these parameters (t included, sign itself left out). */
    public static String sign(Map<String, ?> params, String appkey) {
        String md5 = md5(queryString(params, appkey));
        String sign = md5(md5(md5.substring(0, 16)) + md5(md5.substring(16, 32)));
        for (int i = 0; i < 98; i++) {
            sign = md5(sign);
        }
        return sign;
    }

    /** Sorted by key with appkey added, key=value joined by "&", blank values skipped as the app does. */
    static String queryString(Map<String, ?> params, String appkey) {
        StringBuilder query = new StringBuilder();
        if (params.isEmpty()) {
            return "";
        }
        Map<String, Object> sorted = new TreeMap<>(params);
        sorted.put("appkey", appkey);
        boolean first = true;
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (first) {
                first = false;
            } else {
                query.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            if (value.trim().isEmpty()) {
                first = true;
            } else {
                query.append(entry.getKey()).append('=').append(value);
            }
        }
        return query.toString();
    }

    /** Base64 (line breaks allowed) AES/CBC/NoPadding text with its zero padding stripped; null if it isn't one. */
    public static String decrypt(String base64, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
