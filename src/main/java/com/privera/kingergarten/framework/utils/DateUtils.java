/*
 * Formats, parses, compares and shifts dates and times with Calendar and SimpleDateFormat, mostly
 * in the device's default time zone and locale. Many methods are thin wrappers: the millisecond
 * and Unix-second formatters turn their input into a Date and call formatDate, and the
 * string-to-string converters chain parseDate, parseDateToMillis and formatMillis. Day-boundary
 * helpers build midnight or end-of-day instants, and the week helpers treat Monday as the first
 * day. The relative-day labels compare day-of-year numbers within one year and fall back to full
 * date patterns otherwise. No state is shared; each call builds its own Calendar or formatter.
 */
package com.privera.kingergarten.framework.utils;

import android.text.TextUtils;

import com.privera.kingergarten.framework.logger.Logger;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Patterns for SimpleDateFormat: MM is the month and mm the minute, HH an hour from 0 to 23,
     * and the 年, 月 and 日 characters are not pattern letters, so they are copied into the output as
     * literal text.
     */
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATETIME_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATETIME_UNDERSCORE = "yyyy_MM_dd_HH_mm_ss";
    public static final String FORMAT_MONTH_DAY_CN = "M月d日";

    public static final String FORMAT_MONTH_DAY_CN_PADDED = "MM月dd日";
    public static final String FORMAT_MONTH_DAY_DOT = "MM.dd";
    public static final String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_CN_TIME = "MM月dd日 HH:mm";
    public static final String FORMAT_DATE_DOT = "yyyy.MM.dd";
    public static final String FORMAT_DATE_DASH = "yyyy-MM-dd";
    public static final String FORMAT_DATE_COMPACT = "yyyyMMdd";
    public static final String FORMAT_DATE_CN_TIME = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_DATE_CN = "yyyy年MM月dd日";
    public static final String FORMAT_HOUR_MINUTE = "HH:mm";
    public static final String FORMAT_DATE_DOT_TIME = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_MINUTE_SECOND = "mm:ss";
    public static final String FORMAT_YEAR_MONTH_DOT = "yyyy.MM";
    public static final String FORMAT_HOUR = "HH";
    public static final String FORMAT_MINUTE = "mm";

    /**
     * Zone ID for TimeZone.getTimeZone; getStartOfDayMillis falls back to the same literal when
     * its zone argument is empty.
     */
    public static final String TIME_ZONE_SHANGHAI = "Asia/Shanghai";

    public static String formatMillis(long date, String format) {
        return formatDate(toDate(date), format);
    }

    /**
     * Multiplying by the long 1000L widens before the product is formed, so 1,700,000,000 seconds
     * becomes 1,700,000,000,000 ms instead of overflowing the int range.
     */
    public static String formatUnixSeconds(int date, String format) {
        return formatMillis(date * 1000L, format);
    }

    public static String formatMillisInZone(long millis, String format, String timeZone) {
        return formatDateInZone(toDate(millis), format, timeZone);
    }

    public static String formatMillisLocale(long millis, String format, Locale locale) {
        return formatDateLocale(toDate(millis), format, locale);
    }

    public static String formatNow(String format) {
        return formatDate(new Date(), format);
    }

    /**
     * Converts seconds to milliseconds the same way as formatUnixSeconds, then returns the weekday
     * name from getChineseWeekday.
     */
    public static String formatWeekdaySeconds(int unixSeconds) {
        return getChineseWeekday(unixSeconds * 1000L);
    }

    public static long getNowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static long getSystemMillis() {
        return System.currentTimeMillis();
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Uses the default locale and time zone; each call builds its own SimpleDateFormat, so no
     * formatter instance is shared between calls.
     */
    public static String formatDate(Date date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    /**
     * Same as formatDate, but renders the instant in the given zone; TimeZone.getTimeZone returns
     * GMT for an ID it does not recognise.
     */
    public static String formatDateInZone(Date date, String formatStr, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(date);
    }

    public static String formatDateLocale(Date date, String formatStr, Locale locale) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, locale);
        return format.format(date);
    }

    /**
     * Returns null for null or empty input and also when parsing fails, after printing the stack
     * trace. The text is read in the default zone, and parse accepts trailing characters after a
     * successful match.
     */
    public static Date parseDate(String dateStr, String formatStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns 0 for empty input and for unparsable input alike; otherwise epoch milliseconds
     * divided by 1000 and narrowed to int.
     */
    public static int parseDateToSeconds(String dateStr, String formatStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        Date date = parseDate(dateStr, formatStr);
        long fallback = 0L;
        int seconds;
        if (date != null) {
            seconds = (int)(toMillis(date) / 1000L);
        } else {
            seconds = (int)fallback;
        }

        return seconds;
    }

    /**
     * Both empty and unparsable input give 0, which cannot be told apart from the epoch instant
     * itself.
     */
    public static long parseDateToMillis(String dateStr, String formatStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0L;
        }
        Date date = parseDate(dateStr, formatStr);
        long fallback = 0L;
        long millis;
        if (date != null) {
            millis = toMillis(date);
        } else {
            millis = fallback;
        }

        return millis;
    }

    /**
     * Empty input gives an empty string; text that does not parse gives 0 from parseDateToMillis,
     * and that epoch instant is then formatted in toFormat.
     */
    public static String reformatDate(String dateStr, String fromFormat, String toFormat) {
        return TextUtils.isEmpty(dateStr) ? "" : formatMillis(parseDateToMillis(dateStr, fromFormat), toFormat);
    }

    /**
     * Gives the same result as reformatDate; convertFormat below is a second alias.
     */
    public static String formatDate(String dateStr, String fromFormat, String toFormat) {
        return reformatDate(dateStr, fromFormat, toFormat);
    }

    public static String convertFormat(String dateStr, String fromFormat, String toFormat) {
        return reformatDate(dateStr, fromFormat, toFormat);
    }

    /**
     * Alias of parseDate, so it also gives null on empty or unparsable input.
     */
    public static Date getDate(String dateStr, String formatStr) {
        return parseDate(dateStr, formatStr);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, hence the +1; January gives 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * DATE is the same field as DAY_OF_MONTH and starts at 1.
     */
    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public static int getCurrentHour() {
        // Calendar.HOUR is the 12-hour value 0–11, so 3 pm gives 3.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    // Day difference that accounts for leap years between the two dates' years.
    public static int daysBetween(Date start, Date end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(end);
        int startDay = startCal.get(Calendar.DAY_OF_YEAR);
        int endDay = endCal.get(Calendar.DAY_OF_YEAR);
        int startYear = startCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        // Adds whole year lengths from the earlier year up to the later year − 1, negated when
        // end is earlier, then the day-of-year
        // difference. For day 365 of a common year to day 1 of the next: 365 + (1 − 365) = 1.
        if (startYear != endYear) {
            int days = 0;
            for (int year = Math.min(startYear, endYear); year < Math.max(startYear, endYear); year++) {
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return (startYear < endYear ? days : -days) + (endDay - startDay);
        }
        return endDay - startDay;
    }

    /**
     * Takes the current instant and zeroes hour, minute, second and millisecond, giving local
     * midnight at the start of today.
     */
    public static Date getStartOfToday() {
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Sets 23:59:59 but leaves MILLISECOND at its current value, so the result falls somewhere
     * within the last second of today.
     */
    public static Date getEndOfToday() {
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * Midnight today moved back three calendar days, still at 00:00:00.000.
     */
    public static Date getStartOfThreeDaysAgo() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getStartOfToday());
        byte days = -3;
        // add() carries across month and year boundaries.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Moves today's 23:59:59 back three calendar days; add keeps the time of day.
     */
    public static Date getEndOfDayThreeDaysAgo() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getEndOfToday());
        byte days = -3;
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Moves today's 23:59:59 forward three calendar days, carrying across month and year ends.
     */
    public static Date getEndOfThreeDaysLater() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(getEndOfToday());
        byte days = 3;
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    // Start of Monday in the current week; Sunday counts as the last day of the week.
    public static Date getStartOfWeek() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // DAY_OF_WEEK runs 1 = Sunday through 7 = Saturday. Sunday becomes 8, so the offset
        // 2 − 8 = −6 reaches the previous Monday; Wednesday (4) gives −2.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int adjusted = dayOfWeek;
        if (dayOfWeek == 1) {
            adjusted = dayOfWeek + 7;
        }

        int offset = 2 - adjusted;
        calendar.add(Calendar.DATE, offset);
        return toStartOfDayTimestamp(calendar.getTime());
    }

    /**
     * Adding 6 to DAY_OF_WEEK moves the Monday start forward six days to Sunday, and
     * toEndOfDayTimestamp then sets 23:59:59.999.
     */
    public static Date getEndOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return toEndOfDayTimestamp(calendar.getTime());
    }

    /**
     * Counts months between the two literal inputs, giving 8 − 1 + 0 × 12 = 7.
     */
    public static int getMonthSpanFixed() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(format.parse("2012-02"));
            end.setTime(format.parse("2012-09"));
            int monthDiff = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            int endYear = end.get(Calendar.YEAR);
            int startYear = start.get(Calendar.YEAR);
            return monthDiff + (endYear - startYear) * 12;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * roll wraps DATE within the month without changing the month, so rolling day 1 back by one
     * lands on the last day: 31 in a 31-day month, and 28 or 29 in February.
     */
    public static int getDaysInCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * month is 1-based and is turned into Calendar's 0-based MONTH. DATE is set to 1 before the
     * roll, so a current day of 31 cannot carry a short month into the next one. Month 2 gives 28
     * in a common year and 29 in a leap year.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * A null date means the current instant. Year, month and day are kept in the default zone and
     * the time is set to 00:00:00.000. Timestamp extends Date, so this can be returned where a
     * Date is expected.
     */
    public static Timestamp toStartOfDayTimestamp(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Like toStartOfDayTimestamp, but sets 23:59:59.999, the last millisecond of that day.
     */
    public static Timestamp toEndOfDayTimestamp(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Midnight of the day that contains millis, measured in the given zone rather than the device
     * zone, returned as epoch millis; a null or empty zone uses Asia/Shanghai. The same instant
     * can give different results for different zones.
     */
    public static long getStartOfDayMillis(long millis, String timeZoneId) {
        String zone = timeZoneId;
        if (TextUtils.isEmpty(timeZoneId)) {
            zone = "Asia/Shanghai";
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first day of the week and its minimum number of
     * days in the first week.
     */
    public static int getWeekOfYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Only the two week numbers are compared; the year is never read.
     */
    public static boolean isSameWeek(long first, long second) {
        int firstWeek = getWeekOfYear(first);
        int secondWeek = getWeekOfYear(second);
        boolean same;
        if (firstWeek == secondWeek) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Wraps both values as Date and compares their yyyy-MM-dd text in the default zone.
     */
    public static boolean isSameDay(long first, long second) {
        return isSameDayDate(toDate(first), toDate(second));
    }

    public static boolean isSameDayAsNow(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    /**
     * Compares DAY_OF_YEAR in the default zone and does not read the year. The result is true only
     * when the second day number is exactly one more than the first, so day 100 then day 101 gives
     * true, and day 365 then day 1 gives 1 − 365, which is false.
     */
    public static boolean isNextDay(long first, long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(first);
        int firstDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(second);
        int secondDay = calendar.get(Calendar.DAY_OF_YEAR);
        boolean result = true;
        if (secondDay - firstDay != 1) {
            result = false;
        }

        return result;
    }

    /**
     * Uses the same day-number comparison as isNextDay, but any gap of one or more is true, so day
     * 100 then day 103 passes; equal or earlier day numbers give false.
     */
    public static boolean isAtLeastOneDayAfter(long first, long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(first);
        int firstDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(second);
        int secondDay = calendar.get(Calendar.DAY_OF_YEAR);
        boolean result = true;
        if (secondDay - firstDay < 1) {
            result = false;
        }

        return result;
    }

    /**
     * Formats both dates as yyyy-MM-dd in the default zone and compares the text, so any two times
     * on the same local date match.
     */
    public static boolean isSameDayDate(java.util.Date date1, java.util.Date date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String cal1 = sdf.format(date1);
        String cal2 = sdf.format(date2);
        return TextUtils.equals(cal1, cal2);
    }

    /**
     * Compares year, then month, then day of month, each read in that Calendar's own time zone.
     */
    public static boolean isSameDateCalendar(java.util.Calendar cal1, java.util.Calendar cal2) {
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is mapped to its
     * weekday name; any other value leaves the empty string.
     */
    public static String getChineseWeekday(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        String week = "";
        if (w == 1) {
            week = "星期日";
        } else if (w == 2) {
            week = "星期一";
        } else if (w == 3) {
            week = "星期二";
        } else if (w == 4) {
            week = "星期三";
        } else if (w == 5) {
            week = "星期四";
        } else if (w == 6) {
            week = "星期五";
        } else if (w == 7) {
            week = "星期六";
        }

        return week;
    }

    public static boolean isGreaterThan(long first, long second) {
        return first > second;
    }

    public static boolean isLessThan(long first, long second) {
        return first < second;
    }

    /**
     * Both strings must be non-empty and must parse with format, because after is called on the
     * first result and is given the second.
     */
    public static boolean isAfter(String date, String other, String format) {
        return parseDate(date, format).after(parseDate(other, format));
    }

    public static boolean isAfterDate(Date date, Date other) {
        return date.after(other);
    }

    /**
     * Uses the same pattern as FORMAT_DATETIME, yyyy-MM-dd HH:mm.
     */
    public static boolean isAfterDefaultDateTime(String date1, String date2) {
        return isAfter(date1, date2, "yyyy-MM-dd HH:mm");
    }

    /**
     * Has the same preconditions as isAfter: both strings must parse with format.
     */
    public static boolean isBefore(String date, String other, String format) {
        return parseDate(date, format).before(parseDate(other, format));
    }

    public static boolean isBeforeDate(Date date, Date other) {
        return date.before(other);
    }

    public static boolean isBeforeDefaultDateTime(String date1, String date2) {
        return isBefore(date1, date2, "yyyy-MM-dd HH:mm");
    }

    /**
     * Labels an instant relative to now in the default zone. Within the same year, the three
     * labels cover today, yesterday and the day before yesterday; any other gap, including future
     * days, uses MM月dd日. A different year uses yyyy年MM月dd日.
     */
    public static String formatRelativeDay(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        java.util.Calendar otherDay = java.util.Calendar.getInstance();
        otherDay.setTimeInMillis(millis);

        java.util.Date todayDate = new java.util.Date(System.currentTimeMillis());
        java.util.Date otherDate = new java.util.Date(millis);

        int tempT = Integer.parseInt(sdf.format(otherDate)) - Integer.parseInt(sdf.format(todayDate));

        String text = null;
        Logger.log("TimeUtils", "temp == " + tempT + "sdf.format(otherDay) == " + sdf.format(otherDate));

        if (today.get(java.util.Calendar.YEAR) == otherDay.get(java.util.Calendar.YEAR)) {

            // Positive when millis falls before today: today on day 120 and millis on day 118 give
            // 2, the day-before-yesterday label.
            int temp = today.get(java.util.Calendar.DAY_OF_YEAR) - otherDay.get(java.util.Calendar.DAY_OF_YEAR);

            switch (temp) {
                case 0:
                    text = "今天";
                    break;
                case 1:
                    text = "昨天";
                    break;
                case 2:
                    text = "前天";
                    break;
                default:
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                    format.setTimeZone(java.util.Calendar.getInstance().getTimeZone());
                    text = format.format(new java.util.Date(millis));
                    break;
            }
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            format.setTimeZone(java.util.Calendar.getInstance().getTimeZone());
            text = format.format(new java.util.Date(millis));
        }

        return text;
    }


    /**
     * Shifts millis by the time passed on the device clock since refTimeMillis: millis 1000,
     * refTimeMillis 500 and a current time of 800 give millis2 = 1300. The shifted instant is then
     * labeled against today.
     */
    public static String formatRelativeDateTime(long millis, long refTimeMillis) {
        long millis2 = System.currentTimeMillis() - refTimeMillis + millis;
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());

        java.util.Calendar otherDay = java.util.Calendar.getInstance();
        otherDay.setTimeInMillis(millis2);

        java.util.Date todayDate = new java.util.Date(System.currentTimeMillis());
        java.util.Date otherDate = new java.util.Date(millis2);

        int tempT = Integer.parseInt(sdf.format(otherDate)) - Integer.parseInt(sdf.format(todayDate));

        String text = null;


        if (today.get(java.util.Calendar.YEAR) == otherDay.get(java.util.Calendar.YEAR)) {

            // The sign is reversed from formatRelativeDay: the gap is positive when millis2 is
            // later. So 0 is today and 1 is tomorrow, each followed by HH:mm, while past days and
            // larger gaps use MM月dd日 HH:mm.
            int temp = otherDay.get(java.util.Calendar.DAY_OF_YEAR) - today.get(java.util.Calendar.DAY_OF_YEAR);

            switch (temp) {
                case 0:
                    text = "今天 " + new SimpleDateFormat("HH:mm").format(new java.util.Date(millis2));
                    break;
                case 1:
                    text = "明天 " + new SimpleDateFormat("HH:mm").format(new java.util.Date(millis2));
                    break;
                default:
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
                    format.setTimeZone(java.util.Calendar.getInstance().getTimeZone());
                    text = format.format(new java.util.Date(millis2));
                    break;
            }
        } else {
            // A different year from today gets the full year, month, day and time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            format.setTimeZone(java.util.Calendar.getInstance().getTimeZone());
            text = format.format(new java.util.Date(millis2));
        }

        return text;
    }

    /**
     * Relies on the default lenient Calendar: a DAY_OF_MONTH past the month's end or below 1
     * carries into the next or previous month. For example, the 30th of a 31-day month plus 5
     * gives the 4th of the next month.
     */
    public static Date addDays(Date date, int day) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        cl.set(Calendar.DAY_OF_MONTH, cl.get(Calendar.DAY_OF_MONTH) + day);
        return cl.getTime();
    }

    /**
     * Goes through Date and addDays, so the time of day is kept and the day arithmetic is done in
     * the default zone.
     */
    public static long addDaysMillis(long millis, int day) {
        return addDays(toDate(millis), day).getTime();
    }

}
