/*
 * Draws divider lines between items of a RecyclerView laid out by a LinearLayoutManager, in either
 * orientation. Each constructor fixes how the line looks: the theme's listDivider drawable at 2
 * pixels, a drawable resource at its intrinsic height, or a solid color at a given thickness.
 * getItemOffsets reserves mDividerHeight pixels after each child, and onDraw paints into that gap,
 * following every visible child's edge, margin and translation.
 */
package com.prilalix.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that reserves space below each child (to its right in a horizontal list) and
 * draws a line there by drawable or solid paint.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Holds LinearLayoutManager.VERTICAL or HORIZONTAL, mapped from the MOrientation enum.
     */
    private int mOrientation;
    /**
     * Thickness in pixels of both the reserved gap and the painted line.
     */
    private int mDividerHeight;
    private Drawable mDivider;
    private Paint mPaint;

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public enum MOrientation {
        VERTICAL, HORIZONTAL
    }

    public MyRecyclerViewDivider(Context context, MOrientation orientation) {
        // Any value other than VERTICAL, including null, maps to HORIZONTAL.
        mOrientation = MOrientation.VERTICAL == orientation ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        mDividerHeight = 2;
        // Reads the current theme's listDivider drawable; the TypedArray is recycled right after,
        // as the framework requires.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }


    public MyRecyclerViewDivider(Context context, MOrientation orientation, int drawableId) {
        this(context, orientation);
        // Replaces the theme drawable, and the thickness then follows the drawable's intrinsic
        // height, which is -1 for drawables that have none.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    public MyRecyclerViewDivider(Context context, MOrientation orientation, int dividerHeight, int dividerColor) {
        // The chained constructor still loads the theme drawable, so onDraw paints it and then the
        // colored rectangle over the same bounds.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Vertical lists reserve space below each child; horizontal lists reserve it to the right.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // VERTICAL draws a line below each child; HORIZONTAL draws one at each child's right edge.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制水平方向的divider
     * @param canvas 绘制的画布
     * @param parent 绘制分隔线的容器
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Saved so that restore undoes the padding clip below and later drawing on this canvas is
        // unaffected.
        canvas.save();
        final int left ;
        final int right;
        // With clipToPadding, the line spans only the padded content area and is clipped to it;
        // otherwise it runs the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingStart();
            right = parent.getWidth() - parent.getPaddingEnd();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right below the child's bottom margin and follows its animated translation,
            // e.g. bottom 100, bottomMargin 4 and translationY 0.6 give top 100+4+1 = 105 and
            // bottom 107 for a 2-pixel line.
            final int top = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            // Drawable and paint are checked separately, so when both are set both draw.
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
        canvas.restore();
    }
    /**
     * 绘制垂直方向的divider
     * @param canvas 绘制的画布
     * @param parent 绘制分隔线的容器
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingStart(), top,parent.getWidth() - parent.getPaddingEnd(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final  int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same scheme turned sideways: the line starts past the child's right margin plus
            // its rounded translationX and is mDividerHeight pixels wide.
            final int left = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint!= null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
        canvas.restore();
    }

}
