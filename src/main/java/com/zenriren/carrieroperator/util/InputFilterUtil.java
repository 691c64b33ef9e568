/*
 * Installs one input filter on an EditText that rejects a whole insertion if it is a lone space,
 * exceeds a length cap, or holds any character outside an allowed set.
 */
package com.zenriren.carrieroperator.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入文本过滤工具类
 */
public class InputFilterUtil {

    /**
     * 设置文本过滤器
     */
    public static void setInputFilter(final EditText editText, final int maxLength) {
        // The new array replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter() {

            // The character class is negated, so a match means the text has at least one
            // disallowed character.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { // 禁止输入空格
                    return "";
                } else {
                    // 判断最大输入长度
                    if (maxLength == -1) {
                        ;
                    } else {
                        // Room is maxLength minus the text kept after replacement; with maxLength
                        // 10, length 8 and 2 selected, room is 4, so a 5-char paste is rejected,
                        // not trimmed.
                        if (!TextUtils.isEmpty(source) && end - start > maxLength - (dest.length() - (dend - dstart))) {
                            return "";
                        }
                    }
                    // 非法字符过滤
                    Matcher matcher = pattern.matcher(source);
                    if (!matcher.find()) { // 判断是否是特殊符号
                        // Null keeps the source as typed.
                        return null;
                    } else {
                        return "";
                    }
                }
            }
        }});
    }

}
