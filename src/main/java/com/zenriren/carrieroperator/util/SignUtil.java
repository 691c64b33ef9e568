/*
 * Builds a sorted key=value query string with an added appkey entry, and hashes text into a
 * signature. sign runs doubleMd5Sign: one MD5, then each hex half hashed separately and joined,
 * then 99 more MD5 rounds. md5 and toHex yield lowercase hex, 32 characters per digest.
 */
package com.zenriren.carrieroperator.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名帮助类
 */
public class SignUtil {

    /**
     * 对字符串做多重 md5 签名
     * @param queryString 待加密字符串
     * @return 签名结果
     */
    public static String doubleMd5Sign(String queryString) {
        String md5 = md5(queryString);
        String str1 = null;
        String str2 = null;
        if (md5 != null) {
            // An MD5 hex string is 32 characters, so this splits it into two 16-character halves.
            str1 = md5.substring(0,16);
            str2 = md5.substring(16,32);
        }
        queryString = md5(str1) + md5(str2);
        for (int i = 0; i < 99; i++) { // 重复 99 次
            queryString = md5(queryString);
        }
        return queryString;
    }

    /**
     * 把字符串进行 md5
     * @param queryString 待加密字符串
     * @return md5 加密结果
     */
    private static String md5(String queryString) {
        String resultString = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(queryString.getBytes("UTF-8"));
            resultString = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * 把 MD5 摘要转为十六进制字符串
     * @param digest MD5 对象
     * @return md5 加密结果
     */
    private static String toHex(MessageDigest digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // The mask drops sign extension from the shift, so byte 0xA3 (-93) yields a then 3,
            // and 0x05 keeps its leading zero as 05.
            sb.append(Integer.toHexString((b >> 4) & 0xf));
            sb.append(Integer.toHexString(b & 0xf));
        }
        return sb.toString();
    }

    public static String sign(String queryString) {
        return doubleMd5Sign(queryString);
    }

    /**
     * 把参数按 key 排序并加上 appkey，
     * 按 key=value 形式以 & 分隔，拼接为一个字符串 queryString，空值跳过
     *
     * @param params 参数
     * @return String
     */
    public static String buildQueryString(Map<String, Object> params) {
        StringBuilder queryString = new StringBuilder();
        // A null or empty map returns an empty string without the appkey entry.
        if (params == null || params.size() == 0) {
            return queryString.toString();
        }
        // Copies into a TreeMap, which sorts keys in String order with upper case before lower
        // case and keeps the caller's map unchanged; a null key makes TreeMap throw
        // NullPointerException.
        params = new TreeMap<>(params);
        // 添加此编码APPKEY
        params.put("appkey", "YOUR_APP_KEY");
        // 为 true 时下一个参数前不加 &
        boolean flag = true;
        // e.g. {b=2, a=1} becomes a=1&appkey=…&b=2, since appkey sorts between a and b.
        for (Iterator iterator = params.keySet().iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            if (flag) {
                flag = false;  // 第一个参数需要忽略 &
            } else {
                queryString.append("&");
            }
            if (params.get(key) != null) {

                String value = (params.get(key)).toString();

                // Whitespace-only values count as empty and are dropped along with their key.
                if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
                    flag = true; // 空值不添加
                } else {
                    queryString.append(key + "=" + value);
                }
            } else {
                flag = true;
            }
        }
        return queryString.toString();
    }
}
