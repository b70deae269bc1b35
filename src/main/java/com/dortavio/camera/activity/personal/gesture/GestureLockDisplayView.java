/*
 * Draws a read-only grid with dotCount dots per side, colouring the dots whose index appears in
 * the stored answer. Each setter replaces its state and calls invalidate, so the change shows on
 * the next onDraw. Indexes run row by row from 0, matching GestureLockLayout's numbering.
 */
package com.dortavio.camera.activity.personal.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的小预览格：按 setAnswer 给的点序号把选中的点画成选中色。
 */
public class GestureLockDisplayView extends View {
    private int mDotCount = 3;
    private int mDotSelectedColor = Color.BLUE;
    private int mDotUnSelectedColor = Color.LTGRAY;
    /**
     * Holds its own copy of the caller's list, so later changes to that list reach the view only
     * through another setAnswer call.
     */
    private final List<Integer> mAnswer = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockDisplayView(Context context) {
        this(context, null);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDotCount(int dotCount) {
        this.mDotCount = dotCount;
        invalidate();
    }

    public void setDotSelectedColor(int color) {
        this.mDotSelectedColor = color;
        invalidate();
    }

    public void setDotUnSelectedColor(int color) {
        this.mDotUnSelectedColor = color;
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        mAnswer.clear();
        if (answer != null) {
            mAnswer.addAll(answer);
        }
        invalidate();
    }

    /** 该序号的点是否画成选中 */
    public boolean isDotSelected(int index) {
        return mAnswer.contains(index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is square, sized by the shorter side and anchored at the top-left, so extra
        // width or height stays blank.
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0 || mDotCount <= 0) {
            return;
        }
        // Example: a 90 px square with 3 dots gives 30 px cells and 7.5 px dots, and index 5 lands
        // in column 2, row 1, centred at (75, 45).
        float cell = size / (float) mDotCount;
        float radius = cell / 4f;
        for (int i = 0; i < mDotCount * mDotCount; i++) {
            float cx = cell * (i % mDotCount) + cell / 2f;
            float cy = cell * (i / mDotCount) + cell / 2f;
            mPaint.setColor(mAnswer.contains(i) ? mDotSelectedColor : mDotUnSelectedColor);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
