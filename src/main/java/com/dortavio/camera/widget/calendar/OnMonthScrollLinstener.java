/*
 * Receives the year and month MCalendarView shows after each change.
 */
package com.dortavio.camera.widget.calendar;

public interface OnMonthScrollLinstener {
    void OnMonthScrol(int year, int month);
}
