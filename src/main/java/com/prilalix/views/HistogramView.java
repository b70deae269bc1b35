/*
 * Fill bar that paints a background rectangle, then a progress rectangle whose length is a 0–1
 * fraction of the view. setProgress clamps the target, cancels any running animation and animates
 * the drawn fraction from wherever it currently is. As a result, onDraw always paints the animated
 * value rather than the target.
 */
package com.prilalix.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占用比例条（如 TF 卡已用容量）：背景色加进度色，进度为 0-1 的比例，设置后以动画长到目标
 */
public class HistogramView extends View {

    private static final int HORIZONTAL = 0;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ratePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Any value other than HORIZONTAL draws vertically, filling from the bottom edge upward.
     */
    private int orientation = HORIZONTAL;
    private int animRate = 1;
    private float progress;
    /**
     * Fraction actually painted; it trails progress while an animation runs.
     */
    private float shown;
    private ValueAnimator progressAnimator;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.LTGRAY);
        ratePaint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 动画速度：每帧长多少（千分之一），越大越快
     */
    public void setAnimRate(int animRate) {
        this.animRate = Math.max(1, animRate);
    }

    public void setRateBackgroundColor(String color) {
        bgPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setProgress(float progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progress = Math.max(0f, Math.min(1f, progress));
        // Duration in ms is the distance divided by animRate thousandths per 16 ms: going from 0
        // to 0.5 at animRate 1 takes 0.5*1000*16/1 = 8000 ms, and at animRate 10 it takes 800 ms.
        long duration = (long) (Math.abs(this.progress - shown) * 1000 * 16 / animRate);
        ValueAnimator animator = ValueAnimator.ofFloat(shown, this.progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            invalidate();
        });
        progressAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        if (orientation == HORIZONTAL) {
            canvas.drawRect(0, 0, getWidth() * shown, getHeight(), ratePaint);
        } else {
            canvas.drawRect(0, getHeight() * (1 - shown), getWidth(), getHeight(), ratePaint);
        }
    }
}
