/*
 * Horizontal 0-100 progress bar that paints a percentage label over its right end after the bar
 * itself is drawn. The label shows the value from setValue when it is zero or more, and otherwise
 * the bar's own progress scaled to a percent.
 */
package com.dortavio.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 横向进度条，进度后面跟着显示百分比数字（固件升级）
 */
public class CustomHorizontalProgresWithNum extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value = -1;

    public CustomHorizontalProgresWithNum(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresWithNum(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        textPaint.setColor(Color.DKGRAY);
        // Scaled by screen density only, so the label ignores the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * 显示的百分比数字（不设置时显示进度）
     */
    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 50 of max 200 shows "25%", and Math.max keeps a max of 0 from dividing
        // by zero. Calling setValue with a negative number returns to this progress-based value.
        int shown = value >= 0 ? value : getProgress() * 100 / Math.max(1, getMax());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The right-aligned text ends at the right padding, and subtracting half of ascent plus
        // descent centers the glyphs vertically on the view's midline.
        canvas.drawText(shown + "%", getWidth() - getPaddingRight(), getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
