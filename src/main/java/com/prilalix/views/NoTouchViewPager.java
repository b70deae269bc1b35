/*
 * ViewPager whose pages change only through code; it neither handles nor intercepts touches, so
 * swipes reach the child views instead of paging.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动的 ViewPager，只能 setCurrentItem 切换（首页底部标签）
 */
public class NoTouchViewPager extends ViewPager {

    public NoTouchViewPager(Context context) {
        super(context);
    }

    public NoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every page change jumps straight to the page, without the smooth-scroll animation.
        super.setCurrentItem(item, false);
    }
}
