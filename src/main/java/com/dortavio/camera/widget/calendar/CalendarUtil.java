/*
 * Static date helpers over java.util.Calendar: they convert to and from 1-based months, find a
 * month's first and last day and length, give a date's weekday and format yyyy-MM-dd keys. The
 * month helpers all start from getFristDayForMonth.
 */
package com.dortavio.camera.widget.calendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历工具：月份为 1-12，星期为 0(周日)-6(周六)
 */
public class CalendarUtil {

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /** 1-12 */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int get24Hour(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    /** 某月第一天 */
    public static Calendar getFristDayForMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so the result is midnight on the 1st instead of keeping
        // the time of the call.
        calendar.clear();
        // Calendar months are 0-based, so month 1 becomes 0.
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    /** 某月最后一天 */
    public static Calendar getLastDayForMonth(int year, int month) {
        Calendar calendar = getFristDayForMonth(year, month);
        // getActualMaximum accounts for leap years: (2024, 2) gives February 29, while (2023, 2)
        // gives February 28.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** 某月天数 */
    public static int getDaysCountOfMonth(int year, int month) {
        return getFristDayForMonth(year, month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某天是星期几：0 为周日，1-6 为周一至周六 */
    public static int getWeekday(int year, int month, int day) {
        Calendar calendar = getFristDayForMonth(year, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0-6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 日期键 yyyy-MM-dd，与告警日期的格式相同，可按字符串比较先后 */
    public static String getTimeKey(int year, int month, int day) {
        // Example: (2024, 3, 5) gives "2024-03-05".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }
}
