/*
 * A `ViewPager` whose swiping can be switched off through `setScrollEnable`. While swiping is off,
 * touch events are neither intercepted nor consumed by the pager itself.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NvrViewPager extends ViewPager {
    /**
     * When true, both touch callbacks defer to `ViewPager`; the default allows swiping.
     */
    private boolean scrollEnable = true;

    public NvrViewPager(Context context) {
        super(context);
    }

    public NvrViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false while disabled leaves the event unhandled here, so the pager does not
     * respond to the swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //事件传递是从父到子，拦截就是在传递过程中返回true，不再向下传递
        if (scrollEnable) {
            // While disabled, the pager never claims events, so child pages still receive every
            // touch.
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    /**
     * 设置ViewPager是否时刻滚动
     */
    public void setScrollEnable(boolean enable) {
        // Takes effect from the next touch event; the current page does not change.
        scrollEnable = enable;
    }
}
