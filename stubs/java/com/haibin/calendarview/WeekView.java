// Stand-in for com.haibin.calendarview.WeekView (calendar view library, not served).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One row: the seven days of the shown week. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    void buildItems() {
        mItems.clear();
        java.util.Calendar c = mDelegate.weekAnchor().toJava();
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - mDelegate.weekStart() + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int month = mDelegate.weekAnchor().getMonth();
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.of(c);
            decorate(day, day.getMonth() == month);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    void drawCells(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = mDelegate.calendarPadding + i * mItemWidth;
            boolean scheme = hasScheme(day);
            boolean selected = isSelected(day);
            boolean drawScheme = scheme;
            if (selected) {
                drawScheme = onDrawSelected(canvas, day, x, scheme) && scheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, scheme, selected);
        }
    }

    @Override
    void page(int direction) {
        mDelegate.pageWeek(direction);
    }
}
