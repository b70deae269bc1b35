/*
 * Receives a changed year, month and day; MCalendarView implements it.
 */
package com.dortavio.camera.widget.calendar;

public interface OnDayChangedLinstener {
    void onDayChanged(int year, int month, int day);
}
