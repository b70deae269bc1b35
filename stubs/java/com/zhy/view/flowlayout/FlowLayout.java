// Stand-in for com.zhy.view.flowlayout.FlowLayout (flow layout library, not served).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when a child no longer fits. While
 * limited (the default) it shows one line only, and isOverFlow() tells whether children were left
 * out.
 */
public class FlowLayout extends ViewGroup {
    private static final int LIMIT_LINES = 1;
    private boolean limit = true;
    private boolean overFlow;

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes only go to ViewGroup here, and lines are always filled from the left, unlike
     * the library's FlowLayout, which reads a tag_gravity attribute that can centre or right-align
     * each line.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    public boolean isOverFlow() {
        return overFlow;
    }

    /** Places the children; returns the height used. With place false only measures. */
    private int flow(int width, boolean place) {
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean over = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > left) {
                lines++;
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            if (limit && lines > LIMIT_LINES) {
                over = true;
                if (place) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (place) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        overFlow = over;
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE / 2;
        }
        int height = flow(width, false);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
