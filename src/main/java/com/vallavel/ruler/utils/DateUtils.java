/*
 * Each call builds its own Calendar or SimpleDateFormat, so no formatter is shared across threads,
 * and Locale.ENGLISH keeps the digits ASCII whatever the device language. Day boundaries are
 * computed on a Calendar in the default time zone. The string overloads parse with the given
 * pattern, work on the resulting long, and format back with that same pattern.
 */
package com.vallavel.ruler.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：刻度尺日期工具
 * Day boundaries and date strings in the device's local time zone. A day ends at 23:59:59.999.
 */
public class DateUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Midnight (00:00:00.000) of the day that holds time. */
    public static long getTodayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // HOUR_OF_DAY rather than HOUR, so an afternoon time such as 15:00 goes to 00:00, not
        // 12:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond (23:59:59.999) of the day that holds time. */
    public static long getTodayEnd(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStart(time));
        // Adding a calendar day, not 86400000 ms, reaches the next midnight even on a 23-hour or
        // 25-hour day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /** Today's start in format, e.g. "2024-03-01 00:00:00". */
    public static String getTodayStart(String format) {
        return format(getTodayStart(System.currentTimeMillis()), format);
    }

    /** Today's end in format, e.g. "2024-03-01 23:59:59". */
    public static String getTodayEnd(String format) {
        return format(getTodayEnd(System.currentTimeMillis()), format);
    }

    /** The start of the day of time (read with format), in the same format; null if time does not parse. */
    public static String getTodayStart(String time, String format) {
        Date date = parse(time, format);
        // The result keeps only what format can show, so with "yyyy-MM-dd" the start and end of a
        // day print the same.
        return date == null ? null : format(getTodayStart(date.getTime()), format);
    }

    /** The end of the day of time (read with format), in the same format; null if time does not parse. */
    public static String getTodayEnd(String time, String format) {
        Date date = parse(time, format);
        return date == null ? null : format(getTodayEnd(date.getTime()), format);
    }

    /** Midnight of the day that lies day days before today. */
    public static long getDateBeforeStart(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStart(System.currentTimeMillis()));
        // A day of 0 gives today's midnight and 1 gives yesterday's; a negative value moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return calendar.getTimeInMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" of time. */
    public static String getDateTime(long time) {
        return format(time, DATE_TIME_FORMAT);
    }

    /** "yyyy-MM-dd" of time: the day key of the caches. */
    public static String getDateByCurrentTiem(long time) {
        return format(time, DATE_FORMAT);
    }

    private static String format(long time, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(time));
    }

    private static Date parse(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            // parse reads from the start of the string and ignores trailing text. The formatter is
            // lenient, so out-of-range fields roll over rather than fail.
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
