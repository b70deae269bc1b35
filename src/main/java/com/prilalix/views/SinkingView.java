/*
 * Draws a round gauge. It paints a filled circle, then a water rectangle clipped to that circle
 * whose height follows a value clamped to 0–1, then the value as a whole percent in the middle.
 * setPercent stores the value and invalidates, and onDraw reads it on the next frame.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水位图：按比例（0-1）画出水面高度，中间显示百分比（如 4G 剩余流量）
 */
public class SinkingView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private float percent;

    public SinkingView(Context context) {
        this(context, null);
    }

    public SinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.rgb(0xE8, 0xF1, 0xFD));
        waterPaint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
    }

    /**
     * NaN and infinite inputs become 0, then the value is clamped into 0–1, so 1.3 draws a full
     * circle and -0.2 an empty one.
     */
    public void setPercent(float percent) {
        if (Float.isNaN(percent) || Float.isInfinite(percent)) {
            percent = 0;
        }
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r, circlePaint);
        canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        // The water top sits 2r·percent above the circle's bottom; with r = 100 and 0.25 it lands
        // at cy + 50, filling a quarter of the diameter.
        canvas.drawRect(cx - r, cy + r - 2 * r * percent, cx + r, cy + r, waterPaint);
        // Restoring drops the circle clip so the text is not cut.
        canvas.restore();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs on cy; 0.256 shows as 26%.
        canvas.drawText(Math.round(percent * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
