/*
 * A ViewPager whose paging can be switched off at run time. While the static enableScroll flag is
 * false, it neither intercepts nor handles touches, so every gesture goes to the current page's
 * children. Interception is also refused while Constants.ViewPager_ScrollEnable is false.
 * Otherwise it records the X of each down event in startX and leaves paging to the standard
 * ViewPager code.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.utils.Constants;

public class ScrollViewPager extends ViewPager {
    /**
     * Static, so clearing it stops paging in every instance at once, not just one pager.
     */
    public static boolean enableScroll = true;
    private String TAG = this.getClass().getSimpleName();

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * X of the latest ACTION_DOWN, written by both touch methods and reset to 0 on up or cancel.
     */
    float startX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false reports the touch as unhandled, so the pager does not drag while paging
        // is off.
        if (!enableScroll)
            return false;
        int x;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative when the finger has moved left since the down event, positive when it
                // has moved right.
                float dx = ev.getX() - startX;
                if (dx < 0) {
                    x = -1;//手指从右向左滑动
                } else if (dx == 0) {
                    x = 0;
                } else {
                    x = 1;//手指从左向右滑动
                }
                break;
            case MotionEvent.ACTION_UP:
                startX = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                startX = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here keeps touches with the child pages while scrolling is off, or while
        // an alarm card's menu is being slid (Constants.ViewPager_ScrollEnable).
        if (!enableScroll || !Constants.ViewPager_ScrollEnable)
            return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
        }

        return super.onInterceptTouchEvent(ev);
    }
}
