/*
 * Holds one grid cell's year, month and day, and whether it lies in the shown month.
 */
package com.dortavio.camera.widget.calendar;

public class CalendarBean {
    public int year;
    public int month;
    public int day;
    public boolean isCenterDay;

    @Override
    public String toString() {
        return "CalendarBean :" + year + "-" + month + "-" + day;
    }
}
