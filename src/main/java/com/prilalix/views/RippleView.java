/*
 * Draws RIPPLE_COUNT filled circles that grow from the centre and fade out, each cycling over
 * PERIOD ms. start records the start time, and onDraw reposts itself every frame until stop clears
 * starting.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹扩散动画（搜索、等待时显示）
 */
public class RippleView extends View {

    private static final int RIPPLE_COUNT = 3;
    private static final long PERIOD = 2000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean starting;
    private long startTime;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
        paint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        starting = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stop() {
        starting = false;
        invalidate();
    }

    public boolean isStarting() {
        return starting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!starting) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Rings are phase-shifted by i*2000/3 ms, i.e. 0, 666 and 1333 ms, so at start their
            // fractions are 0, 0.333 and 0.667. Alpha falls linearly as the radius grows.
            float fraction = ((elapsed + i * PERIOD / RIPPLE_COUNT) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // Requesting the next frame here drives the animation; the early return above ends it.
        postInvalidateOnAnimation();
    }
}
