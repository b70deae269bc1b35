/*
 * Converts between date strings and epoch milliseconds with a SimpleDateFormat that UTCTime
 * supplies for the given pattern, so time zone and locale are whatever that helper sets.
 */
package com.dortavio.camera.tools;

import com.dortavio.camera.utils.UTCTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTools {

    /**
     * 将字符串转为时间戳，解析失败返回 -1
     * @param pattern 时间格式
     */
    public static long stringToSTime(String sTime, String pattern) {
        // A parse failure is printed and leaves the result at -1.
        long sTTime = -1;
        // 日期格式
        SimpleDateFormat initSimpleDateFormat = UTCTime.getDateFormat(pattern);
        try {
            Date date = initSimpleDateFormat.parse(sTime);
            sTTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sTTime;
    }

    /**
     * 将时间戳转为字符串
     * @param pattern 显示格式
     */
    public static String sTimeToString(String pattern, long time) {

        SimpleDateFormat format = UTCTime.getDateFormat(pattern);
        Date d = new Date();
        d.setTime(time);
        return format.format(d);
    }

}
