/*
 * Date helpers for the horizontal calendar, built on Calendar in the default time zone. getYMD
 * produces the window of days ending today, and getWeek maps such a list to weekday names entry by
 * entry, so the two lists line up by index.
 */
package com.dortavio.camera.modules.event.horizontalcalender;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 水平日历的日期工具：列出到今天为止的最近 DAYS 天
 */
public class DateUtil {
    /** 日历显示的天数（含今天） */
    private static final int DAYS = 30;
    private static final String YMD_FORMAT = "yyyy-MM-dd";

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12 */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** 某月的天数，month 为 1-12 */
    public static int calDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so only the year, month and day set
        // below count; for example, month 2 of a leap year returns 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 某天是星期几：0 为周日，1-6 为周一至周六 */
    public static int calWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 gives Sunday 0 through
        // Saturday 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** 最近 DAYS 天的日期 yyyy-MM-dd，按先后排列，最后一天是今天 */
    public static List<String> getDates() {
        return getYMD();
    }

    /** 同 getDates，供 getWeek 计算星期 */
    public static List<String> getYMD() {
        // A fixed locale keeps the numeric yyyy-MM-dd text the same whatever the device language;
        // getWeek parses with the same pattern and locale.
        SimpleDateFormat format = new SimpleDateFormat(YMD_FORMAT, Locale.CHINA);
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Steps back DAYS - 1 days so the loop's DAYS entries end on today; with 30, the first
        // entry is 29 days ago.
        calendar.add(Calendar.DAY_OF_MONTH, -(DAYS - 1));
        for (int i = 0; i < DAYS; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** 每个日期对应的星期名称（当前语言，如“星期一”、“Monday”） */
    public static List<String> getWeek(List<String> ymd) {
        SimpleDateFormat parse = new SimpleDateFormat(YMD_FORMAT, Locale.CHINA);
        SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.getDefault());
        List<String> weeks = new ArrayList<>();
        for (String date : ymd) {
            try {
                weeks.add(week.format(parse.parse(date)));
            } catch (ParseException e) {
                // An unparsable date gets an empty name rather than being skipped, so weeks keeps
                // the length and order of ymd.
                weeks.add("");
            }
        }
        return weeks;
    }
}
