/*
 * Swipeable list row: a horizontal scroll view holding one row with the content first and a delete
 * menu after it. onMeasure sets the content width to the row's width so the menu starts off-screen
 * to the right. On release the row snaps fully open or closed depending on how far it was swiped.
 */
package com.prilalix.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 可左滑的列表行：内容占满一行，左滑露出后面的删除区，松手时按滑动距离停在打开或关闭
 */
public class CommItemLayout extends HorizontalScrollView {

    private final View contentView;
    private final View menuView;

    /**
     * @param contentParams 内容的布局参数，为空时占满一行
     * @param menuParams    删除区的布局参数，为空时按内容自身大小
     */
    public CommItemLayout(View contentView, View menuView, LinearLayout.LayoutParams contentParams, LinearLayout.LayoutParams menuParams) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // By default the content fills the row width and the menu wraps its width at full row
        // height.
        row.addView(contentView, contentParams != null ? contentParams
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(menuView, menuParams != null ? menuParams
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(row);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // MATCH_PARENT inside a horizontal scroll view would not fill the visible width, so it is
        // swapped for the measured pixel width. After that the width is a number, so this check no
        // longer matches on later measures.
        if (width > 0 && contentView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            contentView.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The base class handles the release first so its own scroll state ends before the
            // snap starts.
            super.onTouchEvent(ev);
            int menuWidth = menuView.getWidth();
            // With a 160 px menu, a release at scroll 90 opens to 160, while one at 70 closes to
            // 0.
            smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
