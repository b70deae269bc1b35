// Stand-in for com.haibin.calendarview.MonthView (calendar view library, not served).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Six rows of seven days: the shown month with the neighbouring months' days around it. */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 6;
    }

    @Override
    void buildItems() {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mDelegate.shownYear(), mDelegate.shownMonth() - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - mDelegate.weekStart() + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(c);
            decorate(day, day.getMonth() == mDelegate.shownMonth());
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    void drawCells(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = mDelegate.calendarPadding + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            boolean drawScheme = scheme;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, y, scheme) && scheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, scheme, selected);
        }
    }

    @Override
    void page(int direction) {
        mDelegate.pageMonth(direction);
    }
}
