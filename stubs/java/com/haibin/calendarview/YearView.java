// Stand-in for com.haibin.calendarview.YearView (calendar view library, not served; only placed by layouts).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A small month grid of one month in the year list: the day numbers of the month. */
public class YearView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    private final int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;

    public YearView(Context context) {
        this(context, null);
    }

    public YearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float w = getWidth() / 7f;
        float h = getHeight() / 6f;
        for (int d = 1; d <= days; d++) {
            int cell = lead + d - 1;
            canvas.drawText(String.valueOf(d), (cell % 7) * w + w / 2, (cell / 7) * h + h * 0.7f, paint);
        }
    }
}
