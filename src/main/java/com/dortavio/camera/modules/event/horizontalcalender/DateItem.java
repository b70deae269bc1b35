/*
 * Plain holder for one day of the horizontal calendar. DayAdapterNext draws the number from day,
 * matches the selection and reports clicks with dates, and finds today through week. year, month
 * and day are passed back in the today click callback.
 */
package com.dortavio.camera.modules.event.horizontalcalender;

/**
 * 水平日历的一天：dates 为 yyyy-MM-dd，week 为星期（最后一天为“今天”）
 */
public class DateItem {
    private int year;
    private int month;
    private int day;
    private String dates;
    private String week;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
