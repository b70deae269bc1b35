// Stand-in for com.wang.avi.AVLoadingIndicatorView (loading animation view, not served).
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A row of three balls that pulse one after another while the view is shown. The indicator name
 * picks the motion: a name with "Beat" makes the middle ball beat against the outer two, any
 * other name pulses the balls in turn.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorName = "BallPulseIndicator";
    private ValueAnimator animator;
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setIndicator(String name) {
        if (name != null) {
            indicatorName = name;
            invalidate();
        }
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        if (animator != null || !isAttachedToWindow() || getVisibility() != VISIBLE) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = 4f;
        float radius = (Math.min(getWidth(), getHeight()) - spacing * 2) / 6f;
        float y = getHeight() / 2f;
        // Whatever the name, this stub draws three balls, in one of two motions. The library's
        // setIndicator instead loads the indicator class that the name denotes and draws that.
        boolean beat = indicatorName.contains("Beat");
        for (int i = 0; i < 3; i++) {
            float scale;
            if (beat) {
                float p = i == 1 ? phase : (phase + 0.5f) % 1f;
                scale = 0.75f + 0.25f * (float) Math.abs(Math.cos(Math.PI * p));
            } else {
                float p = (phase + i * 0.12f) % 1f;
                scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * p));
            }
            float x = getWidth() / 2f + (i - 1) * (radius * 2 + spacing);
            int alpha = paint.getAlpha();
            paint.setAlpha((int) (255 * (beat ? scale : 1f)));
            canvas.drawCircle(x, y, radius * scale, paint);
            paint.setAlpha(alpha);
        }
    }
}
