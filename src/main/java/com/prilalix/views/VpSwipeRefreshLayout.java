/*
 * Pull-to-refresh layout that lets a horizontal pager inside it keep sideways drags. Each gesture
 * is classified from its down point, and once it counts as horizontal the flag stays set until up
 * or cancel.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 内含 ViewPager 的下拉刷新：横向滑动时不拦截，交给 ViewPager
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX;
    private float startY;
    private boolean isVpDragger;
    private final int touchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is classified as horizontal, later moves skip the refresh logic
                // for the rest of the gesture.
                if (isVpDragger) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // The move must pass the touch slop and be mostly sideways. With dx = 30, dy = 10
                // and a slop of 16, the gesture goes to the child; with dx = 10 it stays with the
                // refresh logic.
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
