package com.seldenix.ssp.adapter.taku.utils;

/**
 * 字符串判空
 */
public class YTStringUtils {

    /**
     * False for null and for "", true for anything else (blank text included).
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
