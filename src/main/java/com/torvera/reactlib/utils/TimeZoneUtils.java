/*
 * Converts a device time-zone index into display text and a UTC offset. It looks the index up in
 * the timezones_array resource, whose entries hold a GMT string before a '|'.
 */
package com.torvera.reactlib.utils;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

/**
 * 设备时区序号 与 timezones_array 条目（"GMT+08:00|城市"）之间的换算
 */
public class TimeZoneUtils {

    public static final TimeZoneUtils instance = new TimeZoneUtils();

    public static TimeZoneUtils getInstance() {
        return instance;
    }

    private String zoneEntry(int timeZone) {
        String[] zoneCitys = BaseApplication.getContext().getResources().getStringArray(R.array.timezones_array);
        // 与设置页一致：序号等于数组长度时取最后一项
        if (timeZone >= 0 && timeZone < zoneCitys.length) {
            return zoneCitys[timeZone];
        } else if (timeZone > 0 && timeZone == zoneCitys.length) {
            return zoneCitys[timeZone - 1];
        }
        // Any other index yields an empty entry, which later gives empty text and zero seconds.
        return "";
    }

    /** 显示用的时区文字，如 GMT+08:00 */
    public String getTimeZone(int timeZone) {
        return zoneEntry(timeZone).split("\\|")[0];
    }

    /** 时区相对 UTC 的秒数 */
    public long getTimeZoneSeconds(int timeZone) {
        String gmt = getTimeZone(timeZone);
        if (!gmt.startsWith("GMT") || gmt.length() < 9) {
            return 0;
        }
        int sign = gmt.charAt(3) == '-' ? -1 : 1;
        String[] hm = gmt.substring(4).split(":");
        // "GMT+08:00" gives 8·3600 = 28800, and "GMT-03:30" gives -(10800 + 1800) = -12600.
        return sign * (Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60);
    }
}
