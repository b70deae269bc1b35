/*
 * Callbacks MCalendarView fires for a picked day and all-day label clicks.
 */
package com.dortavio.camera.widget.calendar;

public interface OnDayClickLinstener {
    void onDayClick(int year, int month, int day);

    void onAllDayClick();

    void onDayViewDismiss();
}
