/*
 * Each method makes exactly one DateUtils call and returns its result, so results, null handling
 * and exceptions all come from DateUtils. Several calls exist in pairs under two names: formatNow
 * and getCurrentTime, parseDate and stringToDate, reformatDate and stringToString. The three
 * constants alias DateUtils' pattern strings rather than spelling patterns out.
 */
package com.privera.kingergarten.framework.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The date calls under the names the screens use; the work is DateUtils'.
 */
public class TimeUtil {
    /**
     * Aliases, so a changed pattern in DateUtils changes these too.
     */
    public static final String FORMAT_YYYY_MM_DD = DateUtils.FORMAT_DATE_DASH;
    public static final String FORMAT_YYYY_MM_DD_4 = DateUtils.FORMAT_DATE_CN;
    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = DateUtils.FORMAT_DATETIME_SECONDS;

    public static String dateToString(Date date, String format) {
        return DateUtils.formatDate(date, format);
    }

    public static String longToString(long millis, String format) {
        return DateUtils.formatMillis(millis, format);
    }

    public static String formatNow(String format) {
        return DateUtils.formatNow(format);
    }

    public static String getCurrentTime(String format) {
        return DateUtils.formatNow(format);
    }

    public static Date parseDate(String date, String format) {
        return DateUtils.parseDate(date, format);
    }

    public static Date stringToDate(String date, String format) {
        return DateUtils.parseDate(date, format);
    }

    public static String reformatDate(String date, String from, String to) {
        return DateUtils.reformatDate(date, from, to);
    }

    public static String stringToString(String date, String from, String to) {
        return DateUtils.reformatDate(date, from, to);
    }

    /**
     * The one format is used for both strings.
     */
    public static boolean isBefore(String date, String other, String format) {
        return DateUtils.isBefore(date, other, format);
    }

    public static boolean isBeforeDate(Date date, Date other) {
        return DateUtils.isBeforeDate(date, other);
    }

    public static Calendar toCalendar(Date date) {
        return DateUtils.toCalendar(date);
    }
}
