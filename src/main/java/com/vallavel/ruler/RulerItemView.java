/*
 * Holds no time state: the two shorter constructors chain to the three-argument one, which sets
 * the tick stroke in dp and the label size in sp. onDraw recomputes every position from the
 * current size and padding on each pass, so a resize only needs a redraw.
 */
package com.vallavel.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * 描述：一天的刻度
 * The scale of one whole day across the view's width: a tick for every hour, a longer one with
 * its time every four hours, from 00:00 at the left edge to 24:00 at the right edge.
 */
public class RulerItemView extends View {
    private static final int HOURS = 24;
    private static final int LABEL_EVERY_HOURS = 4;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerItemView(Context context) {
        this(context, null);
    }

    public RulerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scalePaint.setColor(Color.parseColor("#999999"));
        scalePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        // Example: 480 px of content gives 20 px per hour, so ticks fall at paddingLeft + 0, 20, …
        // 480, which is 25 ticks in all for hours 0 to 24.
        float hourWidth = width / (float) HOURS;
        // Labels start one text size below the bottom of the long ticks, which end at a third of
        // the height.
        float textY = height / 3f + textPaint.getTextSize();
        for (int hour = 0; hour <= HOURS; hour++) {
            float x = getPaddingLeft() + hour * hourWidth;
            // True for hours 0, 4, 8, 12, 16, 20 and 24; every other hour gets a tick a sixth of
            // the height long.
            boolean labelled = hour % LABEL_EVERY_HOURS == 0;
            canvas.drawLine(x, 0, x, labelled ? height / 3f : height / 6f, scalePaint);
            if (labelled) {
                // Hour 24 prints as "24:00", and Locale.ENGLISH keeps the digits ASCII.
                String label = String.format(Locale.ENGLISH, "%02d:00", hour);
                // The first label starts at the tick, the last ends at it, the others centre on it.
                textPaint.setTextAlign(hour == 0 ? Paint.Align.LEFT
                        : hour == HOURS ? Paint.Align.RIGHT : Paint.Align.CENTER);
                canvas.drawText(label, x, textY, textPaint);
            }
        }
    }
}
