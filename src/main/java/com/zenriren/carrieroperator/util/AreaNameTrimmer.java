/*
 * Returns name minus its last character when it contains 县, otherwise provinceName minus its last
 * character; an empty input throws.
 */
package com.zenriren.carrieroperator.util;

/**
 * 地址名称去掉末尾一个字
 */
public class AreaNameTrimmer {

    public static String trimLastChar(String provinceName, String name) {
        if ( name.contains("县")) {
            return name.substring(0, name.length() - 1);
        }
        // 否则截掉第一个名称的最后一个字
        return provinceName.substring(0, provinceName.length() - 1);
    }

}
