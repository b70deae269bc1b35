/*
 * Converts a time string between UTC and the device's default time zone. The text is parsed with
 * one zone and formatted with the other, using the same pattern both times. Each call makes new
 * SimpleDateFormat instances, because each one keeps the zone set on it and is not shared between
 * threads.
 */
package com.dortavio.camera.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 本地时间与 UTC 时间 (设备和服务器用 UTC) 的转换
 */
public class UTCTime {

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * UTC 时间字符串转为本地时间字符串 (同一格式), 解析失败原样返回
     */
    public static String getLocalZoneTimeString(String utcTime, String pattern) {
        // With the device at +08:00, a UTC value of 01:30 comes back as 09:30 in the same pattern.
        return convert(utcTime, pattern, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
    }

    /**
     * 本地时间字符串转为 UTC 时间字符串 (同一格式), 解析失败原样返回
     */
    public static String getUTCTimeByLocalTime(String localTime, String pattern) {
        return convert(localTime, pattern, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"));
    }

    private static String convert(String time, String pattern, TimeZone from, TimeZone to) {
        // Null input returns null, while text that cannot be parsed is returned unchanged.
        if (time == null) return null;
        try {
            SimpleDateFormat in = getDateFormat(pattern);
            in.setTimeZone(from);
            Date date = in.parse(time);
            SimpleDateFormat out = getDateFormat(pattern);
            out.setTimeZone(to);
            return out.format(date);
        } catch (ParseException e) {
            LogUtil.e("UTCTime", "convert(" + time + ", " + pattern + ") " + e.getMessage());
            return time;
        }
    }

    /**
     * 本地时区与 UTC 的偏移, 如 "+08:00"
     */
    public static String getZoneOffset() {
        // getOffset includes daylight saving at the current moment and is in milliseconds, so
        // dividing by 60000 gives minutes. For example, -210 minutes gives the sign '-', 3 hours
        // and 30 minutes, which formats as "-03:30".
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }
}
