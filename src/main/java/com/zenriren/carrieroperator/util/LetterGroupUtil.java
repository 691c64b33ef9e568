/*
 * Maps a name's first character to a group label.
 */
package com.zenriren.carrieroperator.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字母分组
 */
public class LetterGroupUtil {

    public static String getLetterGroup(String name) {
        String group = "定位";
        if (TextUtils.isEmpty(name)) {
            group = "定位";
        } else {
            // Only the first char decides. A letter gives its uppercase form, so beijing goes to
            // B. The char 1 gives 热门, while 0, any other char and an empty name give 定位.
            String groupSymbol = name.substring(0, 1); // 取首字母
            boolean isWord = Pattern.compile("^[A-Za-z]+$").matcher(groupSymbol).matches(); // 判断是否是字母
            if (isWord) {
                group = groupSymbol.toUpperCase();   // 如果是小写字母则转为大写
            } else {
                if ("0".equals(groupSymbol)) {
                    group = "定位";
                } else if ("1".equals(groupSymbol)) {
                    group = "热门";

                } else {
                    group = "定位";   // 其他符号统一分为定位组
                }
            }
        }
        return group;
    }

}
