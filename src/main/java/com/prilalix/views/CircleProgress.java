/*
 * Draws a ring progress indicator: a grey full circle, a coloured arc for the progress starting at
 * 12 o'clock, and the percentage in the centre. setProgress clamps to 0-100 and setColorBlue
 * recolours the arc and text; both request a redraw.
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
 * 圆环进度（0-100），中间显示百分比
 */
public class CircleProgress extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(3 * density);
        bgPaint.setColor(Color.LTGRAY);
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeWidth(3 * density);
        fgPaint.setStrokeCap(Paint.Cap.ROUND);
        fgPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /**
     * Any colour may be passed; it applies to both the progress arc and the percentage text.
     */
    public void setColorBlue(int color) {
        fgPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = fgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring is fitted into the largest centred square of the view, inset by the stroke so
        // the line is not clipped.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Starts at -90 degrees (top) and runs clockwise; progress 25 sweeps 90 degrees, a quarter
        // ring, with rounded ends.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, fgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Offsetting the baseline by half of (ascent + descent) centres the text vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
