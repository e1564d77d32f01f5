/*
 * Null-tolerant string helpers; isNotEmpty does not trim, so " " counts as not empty.
 */
package com.tortevio.rtmm.util;

public class StringUtils {

    public static String trimToEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
