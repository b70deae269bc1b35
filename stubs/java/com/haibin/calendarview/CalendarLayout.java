// Stand-in for com.haibin.calendarview.CalendarLayout (calendar view library, not served).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView (and the content below it) and switches the calendar between its month
 * view (expanded) and its week view (shrunk). In week-only mode it stays shrunk. The layout may
 * start in week-only mode with app:calendar_show_mode="only_week_view".
 */
public class CalendarLayout extends LinearLayout {
    private boolean onlyWeek;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only only_week_view is read here, while the library also knows only_month_view, which
        // keeps the month view and blocks shrinking.
        onlyWeek = "only_week_view".equals(CalendarView.attributeValue(attrs, "calendar_show_mode"));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (onlyWeek) {
            CalendarView calendarView = findCalendarView(this);
            if (calendarView != null) {
                calendarView.showMonth(false);
            }
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the month view, unless in week-only mode. */
    public boolean expand() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null || onlyWeek) {
            return false;
        }
        calendarView.showMonth(true);
        return true;
    }

    /** Shows the week view. */
    public boolean shrink() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) {
            return false;
        }
        calendarView.showMonth(false);
        return true;
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView(this);
        return calendarView != null && calendarView.isMonthShown();
    }

    public void setModeBothMonthWeekView() {
        onlyWeek = false;
    }

    public void setModeOnlyWeekView() {
        onlyWeek = true;
        shrink();
    }
}
