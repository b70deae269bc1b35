// Stand-in for com.haibin.calendarview.CalendarView (calendar view library, not served).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * A week bar over a month view or a week view. Selecting a day (tap, or scrollToCurrent) reports it
 * to the OnCalendarSelectListener; days in the scheme map get their mark drawn. The layout picks
 * its own views by class name with app:month_view, app:week_view and app:week_bar_view (each
 * class with a (Context) constructor); without them simple default views are used.
 * app:calendar_padding leaves room beside the first and the last day column of the month and week
 * views (where a subclass may draw its own labels); the week bar's names keep to the columns.
 */
public class CalendarView extends LinearLayout {
    /**
     * The week always starts on Sunday here, while the library reads app:week_start_with and can
     * change the start day at run time.
     */
    private static final int WEEK_START = 1;

    public interface OnCalendarSelectListener {
        /**
         * This is never called here, because the stub has no date range, while the library calls
         * it when a day outside its min and max range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final Calendar today;
    private Calendar selected;
    private Calendar weekAnchor;
    private int shownYear;
    private int shownMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnViewChangeListener viewChangeListener;
    private boolean monthShown = true;
    int calendarPadding;

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        today = Calendar.of(java.util.Calendar.getInstance());
        selected = today;
        weekAnchor = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        WeekBar bar = create(attrs, "week_bar_view", WeekBar.class);
        weekBar = bar != null ? bar : new WeekBar(context);
        MonthView month = create(attrs, "month_view", MonthView.class);
        monthView = month != null ? month : new DefaultMonthView(context);
        WeekView week = create(attrs, "week_view", WeekView.class);
        weekView = week != null ? week : new DefaultWeekView(context);
        monthView.mDelegate = this;
        weekView.mDelegate = this;

        weekBar.ensureDefaultViews(WEEK_START);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{getResources().getIdentifier("calendar_padding", "attr", context.getPackageName())});
        calendarPadding = a.getDimensionPixelSize(0, 0);
        a.recycle();
        weekBar.setPadding(calendarPadding, 0, calendarPadding, 0);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView.setVisibility(GONE);
        weekBar.onWeekStartChange(WEEK_START);
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    private <T extends View> T create(AttributeSet attrs, String attr, Class<T> type) {
        String name = attributeValue(attrs, attr);
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(name, true, getContext().getClassLoader());
            Constructor<?> ctor = cls.getConstructor(Context.class);
            return type.cast(ctor.newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot create " + attr + " " + name, e);
        }
    }

    /** The value of the layout attribute with this name (app namespace), or null. */
    static String attributeValue(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()); replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) {
                // Each entry is rekeyed by its value's toString() and the map's own keys are
                // ignored, while the library keeps the map as given and looks days up by their
                // key.
                schemes.put(c.toString(), c);
            }
        }
        redraw();
    }

    public void clearSchemeDate() {
        schemes.clear();
        redraw();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Shows and selects today, and reports the selection. */
    public void scrollToCurrent() {
        select(today, false);
    }

    void select(Calendar day, boolean isClick) {
        Calendar picked = new Calendar();
        picked.setYear(day.getYear());
        picked.setMonth(day.getMonth());
        picked.setDay(day.getDay());
        picked.setCurrentDay(picked.sameDay(today));
        picked.setCurrentMonth(true);
        Calendar scheme = schemeFor(picked);
        if (scheme != null) {
            picked.setSchemeColor(scheme.getSchemeColor());
            picked.setScheme(scheme.getScheme());
        }
        selected = picked;
        weekAnchor = picked;
        shownYear = picked.getYear();
        shownMonth = picked.getMonth();
        redraw();
        weekBar.onDateSelected(picked, WEEK_START, isClick);
        if (selectListener != null) {
            selectListener.onCalendarSelect(picked, isClick);
        }
    }

    void pageMonth(int direction) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // Paging has no limit here, while the library stops at its min and max year.
        c.add(java.util.Calendar.MONTH, direction);
        shownYear = c.get(java.util.Calendar.YEAR);
        shownMonth = c.get(java.util.Calendar.MONTH) + 1;
        redraw();
    }

    void pageWeek(int direction) {
        java.util.Calendar c = weekAnchor.toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        weekAnchor = Calendar.of(c);
        redraw();
    }

    /** Month view when true, week view when false; tells the view change listener on a change. */
    void showMonth(boolean month) {
        if (month == monthShown) {
            return;
        }
        monthShown = month;
        if (month) {
            shownYear = weekAnchor.getYear();
            shownMonth = weekAnchor.getMonth();
        } else {
            weekAnchor = selected;
        }
        monthView.setVisibility(month ? VISIBLE : GONE);
        weekView.setVisibility(month ? GONE : VISIBLE);
        redraw();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
    }

    boolean isMonthShown() {
        return monthShown;
    }

    private void redraw() {
        monthView.invalidate();
        weekView.invalidate();
        invalidate();
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        monthView.postInvalidate();
        weekView.postInvalidate();
    }

    Calendar today() {
        return today;
    }

    Calendar selected() {
        return selected;
    }

    Calendar weekAnchor() {
        return weekAnchor;
    }

    int shownYear() {
        return shownYear;
    }

    int shownMonth() {
        return shownMonth;
    }

    int weekStart() {
        return WEEK_START;
    }

    Calendar schemeFor(Calendar day) {
        return schemes.get(day.toString());
    }

    /** Plain month view: the day number, a filled circle for the selected day, a dot for a marked day. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }

    /** Plain week view, drawn like DefaultMonthView. */
    static class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            if (calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
        }
    }
}
