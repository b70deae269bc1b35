/*
 * Computes day boundaries for per-day queries: the first and last millisecond of the day a given
 * number of days before a date, in the default time zone. The long overloads wrap the Date
 * versions, and the string helpers format through DateUtil as yyyy-MM-dd.
 */
package com.dortavio.camera.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 按天查询用的时间范围
 */
public class LocalVariable {

    /**
     * day 天前的 00:00:00
     */
    public static Date getDateBefore(Date d, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Moves by calendar days rather than 24-hour steps, so month ends and daylight-saving
        // changes still land on the right date. A negative day moves forward.
        c.add(Calendar.DAY_OF_MONTH, -day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Zeroing the milliseconds makes the start of the day exact, so a query range begins
        // precisely at midnight.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * time (毫秒) 所在日期 day 天前的 00:00:00 (毫秒)
     */
    public static long getDateBefore(long time, int day) {
        return getDateBefore(new Date(time), day).getTime();
    }

    /**
     * day 天前的 23:59:59
     */
    public static Date getDateBeforeNight(Date d, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, -day);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // 999 ms makes the end cover the whole last second of the day, so a range from
        // getDateBefore to this value spans every millisecond of it.
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * time (毫秒) 所在日期 day 天前的 23:59:59 (毫秒)
     */
    public static long getDateBeforeNight(long time, int day) {
        return getDateBeforeNight(new Date(time), day).getTime();
    }

    /**
     * day 天前的日期 yyyy-MM-dd
     */
    public static String getDateBeforeStr(Date d, int day) {
        return DateUtil.convertDate2String(getDateBefore(d, day), DateUtil.DEFAULT_DATE_FORMAT);
    }

    /**
     * 日期 yyyy-MM-dd
     */
    public static String getTime(Date d) {
        return DateUtil.convertDate2String(d, DateUtil.DEFAULT_DATE_FORMAT);
    }

    /**
     * 今天 00:00:00 (毫秒)
     */
    public static long getCutentBefore() {
        // Day 0 gives midnight at the start of today.
        return getDateBefore(new Date(), 0).getTime();
    }

    /**
     * 当前时间 (毫秒)
     */
    public static long getCutent() {
        return System.currentTimeMillis();
    }
}
