/*
 * Null-tolerant string checks: empty means null or zero length, and the two conversions turn null,
 * and in getFilterNullStr also the text "null", into "".
 */
package com.privera.kingergarten.framework.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Like nullToEmpty, and the text "null" also becomes "".
     */
    public static String getFilterNullStr(String str) {
        return str == null || "null".equals(str) ? "" : str;
    }
}
