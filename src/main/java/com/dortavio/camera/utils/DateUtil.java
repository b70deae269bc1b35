/*
 * Formats and parses dates in the default locale and time zone. A parse failure is logged and
 * gives null, which convertString2Time turns into 0 and formatStringDate into the unchanged input.
 * The Calendar helpers convert between this class's 1-based months and Calendar's 0-based months,
 * and number weekdays with 0 as Sunday. getYMD builds the 30-day list of dates that getWeek then
 * turns into weekday names.
 */
package com.dortavio.camera.utils;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具 (月份参数和返回值都从 1 开始, 星期 0 表示周日)
 */
public class DateUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String DEFAULT_TIME_FORMAT = "HH:mm:ss";
    public static final String DEFAULT_TIMEHM_FORMAT = "HH:mm";
    /** 文件名用 */
    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyyMMddHHmmss";
    public static final String DEFAULT_Y_M_D_H_M_S_SSS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DEFAULT_Y_M_D_H_M_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_M_D_S_FORMAT = "MM-dd HH:mm:ss";
    public static final String DEFAULT_M_D_FORMAT = "MM-dd HH:mm";
    public static final String DEFAULT_FORMAT_POINT = "yyyy.MM.dd HH:mm";
    public static final String DEFAULT_YOURMMDD = "yyyyMMdd";
    /** 横向日历显示的天数 (到今天为止) */
    private static final int CALENDER_DAYS = 30;
    /**
     * 86,400,000 ms; the L suffix makes the multiplication use long arithmetic.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static SimpleDateFormat format(String pattern) {
        // A new formatter is created on every call because SimpleDateFormat holds mutable state
        // and is not meant to be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String getStringDateByLong(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static String getStringDateByLong(long time) {
        return getStringDateByLong(time, DEFAULT_FORMAT);
    }

    public static String getCurrentStringDate() {
        return getCurrentStringDate(DEFAULT_FORMAT);
    }

    public static String getCurrentStringDate(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String convertDate2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * 字符串转毫秒, 格式不对返回 0
     */
    public static long convertString2Time(String date, String pattern) {
        Date d = convertString2Date(date, pattern);
        // 0 is also the epoch instant, so a caller cannot tell a failed parse from a real input of
        // 1970-01-01 00:00 UTC.
        return d == null ? 0 : d.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒
     */
    public static long parseTime2Long(String date) {
        return convertString2Time(date, DEFAULT_FORMAT);
    }

    public static long parseTime2Long(String date, String pattern) {
        return convertString2Time(date, pattern);
    }

    public static Date convertString2Date(String date) {
        // Uses the date-only pattern, unlike parseTime2Long. Because DateFormat.parse ignores
        // trailing text, a string that has a time after the date parses to midnight of that date.
        return convertString2Date(date, DEFAULT_DATE_FORMAT);
    }

    public static Date convertString2Date(String date, String pattern) {
        // A null input returns null without logging anything.
        if (date == null) return null;
        try {
            // The formatter is lenient by default, so an out-of-range field such as month 13 rolls
            // into the next year instead of failing.
            return format(pattern).parse(date);
        } catch (ParseException e) {
            LogUtil.e("DateUtil", "convertString2Date(" + date + ", " + pattern + ") " + e.getMessage());
            return null;
        }
    }

    /**
     * 按 fromPattern 解析再按 toPattern 输出, 解析失败原样返回
     */
    public static String formatStringDate(String date, String fromPattern, String toPattern) {
        Date d = convertString2Date(date, fromPattern);
        // For example, "2020-01-05" read as yyyy-MM-dd and written as MM-dd HH:mm gives "01-05
        // 00:00". Unparseable text comes back unchanged.
        return d == null ? date : format(toPattern).format(d);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Adding 1 converts Calendar's 0-based month, so January returns 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }

    public static int getMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 本地时间转毫秒
     */
    public static long transTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, including milliseconds, so the result is exact to the second
        // and does not carry the current millisecond.
        c.clear();
        // Subtracting 1 converts to Calendar's 0-based month. The lenient Calendar rolls values
        // that are out of range, so month 13 becomes January of the following year.
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    /**
     * 某月的天数
     */
    public static int calDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum accounts for leap years, so February gives 29 in a leap year and 28
        // otherwise.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某天是星期几: 0 周日, 1 周一 ... 6 周六
     */
    public static int calWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 星期名称 (0 周日 ... 6 周六)
     */
    public static String getWeakDayByNo(int weekday) {
        // getWeekdays() is indexed by Calendar constants, and index 0 is empty. weekday % 7 + 1
        // therefore maps both 0 and 7 to Sunday. An input of -1 lands on the empty slot 0, and
        // lower values throw.
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[weekday % 7 + 1];
    }

    /**
     * 星期简称 (0 周日 ... 6 周六), 用于计划列表
     */
    public static String getDayString(int position) {
        // Uses the same index mapping as getWeakDayByNo, but returns the short weekday names.
        return new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[position % 7 + 1];
    }

    /**
     * 月份简称 (0 一月 ... 11 十二月)
     */
    public static String getMonthByNo(int month) {
        // getShortMonths() is 0-based, unlike the 1-based months used elsewhere in this class. The
        // % 12 wraps 12 back to January.
        return new DateFormatSymbols(Locale.getDefault()).getShortMonths()[month % 12];
    }

    /**
     * 是否为今天 (time 以 yyyy-MM-dd 开头)
     */
    public static boolean isSameDay(String time) {
        if (time == null || time.length() < 10) return false;
        // Compares only the first 10 characters as text, so the input must use the same
        // zero-padded yyyy-MM-dd layout that the default locale gives for today.
        return time.substring(0, 10).equals(getCurrentStringDate(DEFAULT_DATE_FORMAT));
    }

    /**
     * 到 endtime 还有几天 (不足一天算 0, 已过期为负数)
     */
    public static int DistanceEndOfTime(long endtime) {
        // floorDiv rounds toward negative infinity. With 36 hours left it returns 1, with 12 hours
        // left it returns 0, and 12 hours after endtime it returns -1 rather than 0.
        return (int) Math.floorDiv(endtime - System.currentTimeMillis(), DAY_MILLIS);
    }

    /**
     * 到本月最后一天还有几天
     */
    public static int DistanceEndOfMonth() {
        Calendar c = Calendar.getInstance();
        // Returns 0 on the last day of the month.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 横向日历的日期 (yyyy-MM-dd), 从 CALENDER_DAYS-1 天前到今天
     */
    public static List<String> getDates() {
        return getYMD();
    }

    public static List<String> getYMD() {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Starts 29 days back, so the 30 entries end with today: entry 0 is 29 days ago and entry
        // 29 is today. Adding calendar days handles month and year boundaries.
        c.add(Calendar.DAY_OF_MONTH, -(CALENDER_DAYS - 1));
        SimpleDateFormat f = format(DEFAULT_DATE_FORMAT);
        for (int i = 0; i < CALENDER_DAYS; i++) {
            list.add(f.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 每个日期 (yyyy-MM-dd) 的星期名称
     */
    public static List<String> getWeek(List<String> ymd) {
        List<String> list = new ArrayList<>();
        // EEEE gives the full weekday name in the default locale.
        SimpleDateFormat f = format("EEEE");
        for (String day : ymd) {
            Date d = convertString2Date(day, DEFAULT_DATE_FORMAT);
            // An entry that cannot be parsed becomes "", so the result keeps the same size and
            // order as ymd.
            list.add(d == null ? "" : f.format(d));
        }
        return list;
    }
}
