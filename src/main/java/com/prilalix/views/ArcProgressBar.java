/*
 * Draws a 270-degree gauge: a grey background arc, a blue arc whose sweep is the current reading
 * as a fraction of a 500 full scale, and the reading as text in the middle. setCurrentValues
 * clamps negatives to zero and requests a redraw; onDraw recomputes all geometry from the current
 * view size every time.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧底盘（270 度的弧），空气质量读数的背景；当前读数（PM2.5，满量程 500）画成前景弧和中间的数字
 */
public class ArcProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private static final float MAX_VALUES = 500f;
    private float currentValues = 0f;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A stroke of 4 dp converted to pixels, shared by both arcs.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(stroke);
        valuePaint.setColor(Color.rgb(0x2E, 0x9B, 0xFF));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
    }

    /**
     * 设置当前读数并重绘
     */
    public void setCurrentValues(float values) {
        currentValues = Math.max(0f, values);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = bgPaint.getStrokeWidth();
        // Insetting by the stroke width keeps the thick line inside the view bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Starts at 135 degrees (clockwise from 3 o'clock) and sweeps 270, leaving a 90-degree gap
        // at the bottom.
        canvas.drawArc(oval, 135, 270, false, bgPaint);
        // A reading of 250 sweeps 270 * 250 / 500 = 135 degrees; readings above 500 fill the whole
        // arc while the text still shows the real number.
        canvas.drawArc(oval, 135, 270 * Math.min(currentValues, MAX_VALUES) / MAX_VALUES, false, valuePaint);
        // Whole numbers are printed without a decimal part: 42.0 shows as "42", 42.5 stays "42.5".
        String text = currentValues == (int) currentValues ? String.valueOf((int) currentValues) : String.valueOf(currentValues);
        // Shifting the baseline by half of (ascent + descent) centres the text vertically on the
        // view's midpoint.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
