/*
 * Draws a pill-shaped track with a shorter pill on top that shows which part of a horizontal list
 * of items is in view. setMaxItemCount sets the scale. setRightShowItemPositon animates scrollPoxx
 * over 200 ms toward the new right-most visible position, and each animation frame triggers a
 * redraw so that onDraw places the bar's right edge at scrollPoxx.
 */
package com.dortavio.camera.activity.homepage.livetab;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dortavio.camera.R;

public class ScrollLegendView extends View {
    private String TAG = this.getClass().getSimpleName();

    int backgroundColor = 4360186;
    int foregroundColor = 4360186;
    private int maxItemCount = 4;

    Paint backgroundPaint;
    Paint foregroundPaint;
    float scrollPoxx = 0.0f;
    //当前应该显示在右边的item的position值
    private int rightShowItemPositon = 4;

    //正常情况下view默认可见的item数量
    private float defaultItemCount = 4.5f;

    public ScrollLegendView(Context context) {
        this(context, null);
    }

    public ScrollLegendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLegendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Index 0 of the styleable gives the background colour and index 1 the foreground
            // colour; a missing attribute keeps the field's default.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollLegendView_Styleable, defStyleAttr, 0);
            backgroundColor = typedArray.getColor(0, backgroundColor);
            foregroundColor = typedArray.getColor(1, foregroundColor);
            typedArray.recycle();
        }

        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(2.0f);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setAntiAlias(true);    //设置画笔为抗锯齿


        foregroundPaint = new Paint();
        foregroundPaint.setStrokeWidth(2.0f);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        foregroundPaint.setAntiAlias(true);    //设置画笔为抗锯齿

    }

    public void setMaxItemCount(int maxItemCount) {
        // Stores one less than the given count, so setMaxItemCount(7) makes maxItemCount 6, which
        // is the scale onDraw divides by.
        this.maxItemCount = maxItemCount - 1;
        postInvalidate();
    }

    /**
     * Positions at or above maxItemCount are clamped to it. The animation starts from the previous
     * target, not from where a running animation has reached.
     */
    public void setRightShowItemPositon(int rightShowItemPositon) {
        float pastScrollPoxx = this.rightShowItemPositon;
        if (rightShowItemPositon >= maxItemCount) {
            this.rightShowItemPositon = maxItemCount;

        } else {
            this.rightShowItemPositon = rightShowItemPositon;
        }
        startAnim(pastScrollPoxx, this.rightShowItemPositon);
    }

    private void startAnim(float pastScrollPoxx, float rightShowItemPositon) {

        ValueAnimator scrollAnm = ValueAnimator.ofFloat(pastScrollPoxx, rightShowItemPositon);
        scrollAnm.addUpdateListener((ValueAnimator animation) -> {
            scrollPoxx = (float) animation.getAnimatedValue();
            postInvalidate();
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scrollAnm);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() > 0 && getHeight() > 0) {

            float radius = getHeight() / 2.0f;

            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);

            // Clamped again here because setMaxItemCount may lower the maximum after a position
            // was set.
            if (rightShowItemPositon >= maxItemCount) {
                rightShowItemPositon = maxItemCount;
            }

            // A scrollPoxx of 0 counts as not yet animated and is replaced by the current
            // position.
            if (scrollPoxx == 0.0f) {
                    scrollPoxx = rightShowItemPositon;
            }

            // This lowers the field itself, so it stays lowered if the maximum is later raised.
            if (maxItemCount < defaultItemCount) {
                defaultItemCount = maxItemCount;
            }
            // With a width of 300 and maxItemCount 6, the bar is 300 * 4.5 / 6 = 225 wide. At
            // scrollPoxx 6 it spans 75 to 300, and at 4.5 or below it is pinned to the left, from
            // 0 to 225.
            float foregroundWidth = getWidth() * (defaultItemCount / maxItemCount);
            if (defaultItemCount < scrollPoxx) {
                float mScrollPoxx = getWidth() * (scrollPoxx / maxItemCount);
                canvas.drawRoundRect(mScrollPoxx - foregroundWidth, 0, mScrollPoxx, getHeight(), radius, radius, foregroundPaint);
            } else {
                canvas.drawRoundRect(0, 0, foregroundWidth, getHeight(), radius, radius, foregroundPaint);
            }

        }
    }

}
