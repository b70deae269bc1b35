/*
 * A RecyclerView whose rows, when a row has exactly two children, can be dragged sideways to
 * reveal the second child as a menu by scrolling the row's own content. onInterceptTouchEvent
 * records the down point, picks the row under the finger, closes any other open row and measures
 * its menu, then claims the gesture once movement is mostly horizontal. onTouchEvent scrolls that
 * row within 0..menu width and, on release, chooses open or closed from fling velocity or the
 * halfway point. It then starts the shared Scroller, which computeScroll applies to mLastView
 * frame by frame, and reports each outcome to an optional OnSlideListener.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持列表侧滑菜单的 SlideRecyclerView
 */
public class SlideRecyclerView extends RecyclerView {
    private String TAG = getClass().getSimpleName();

    /**
     * Row most recently released after a drag; the Scroller animation, computeScroll, closeMenu
     * and closeMenuNow all act on this row, not on mMoveView.
     */
    private ViewGroup mLastView;

    /**
     * Row found under the last ACTION_DOWN (null over empty space); drag steps scroll this row.
     */
    private ViewGroup mMoveView;

    /**
     * Width of mMoveView's second child, or -1 when the row lacks exactly two children; it is both
     * the upper bound for the row's scrollX and the gate that lets a drag start (must be > 0).
     */
    private int mMenuWidth;

    /**
     * Down coordinates, kept for the whole gesture so total displacement decides horizontal versus
     * vertical.
     */
    private int mFirstX;
    private int mFirstY;
    /**
     * X of the previously handled event; mLastX - x is the per-event scroll step.
     */
    private int mLastX;

    /**
     * True from the moment a horizontal row drag starts until release; it switches MOVE and UP
     * handling in onTouchEvent.
     */
    private boolean mMoving;

    private int mTouchSlop;

    /**
     * One animator shared by the post-release settle and by closeMenu, so starting one replaces
     * the other.
     */
    private Scroller mScroller;

    /**
     * Obtained lazily in addVelocityEvent and recycled and nulled on up or cancel, so each gesture
     * starts with an empty track.
     */
    private VelocityTracker mVelocity;

    private OnSlideListener mListener;

    /**
     * Fling threshold in pixels per second, since velocity is always computed with
     * computeCurrentVelocity(1000).
     */
    private static final int MINIMUM_VELOCITY = 500;

    /**
     * When false, both touch methods hand every event straight to RecyclerView.
     */
    private boolean mScrollEnable = true;


    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // System touch slop in pixels: horizontal travel beyond it counts as a drag even at low
        // speed.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mScroller = new Scroller(getContext());
    }

    /**
     * 事件拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollEnable) {
            return super.onInterceptTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Every event is fed to the tracker so MOVE can compare x and y velocity.
        addVelocityEvent(ev);

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running settle so the finger and the animation don't both
                // move a row.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = x;
                mFirstY = y;

                mLastX = x;

                // The cast assumes every row view is a ViewGroup.
                mMoveView = (ViewGroup) findChildViewUnder(x, y);
                //当down事件处理的View不是滑动中的视图
                if (mLastView != null && mLastView != mMoveView && mLastView.getScrollX() != 0) {
                    closeMenu();//关闭菜单
                }
                // Only two-child rows get a menu; e.g. a 180 px second child lets the row scroll
                // from 0 to 180.
                if (mMoveView != null && mMoveView.getChildCount() == 2) {
                    mMenuWidth = mMoveView.getChildAt(1).getWidth();
                } else {
                    mMenuWidth = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocity.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(mVelocity.getXVelocity());
                int yVelocity = (int) Math.abs(mVelocity.getYVelocity());
                int dx = Math.abs(x - mFirstX);
                int dy = Math.abs(y - mFirstY);
                //水平滑动 大于 垂直滑动
                if ((Math.abs(xVelocity) >= MINIMUM_VELOCITY && xVelocity > yVelocity) || (dx > dy && dx > mTouchSlop)) {
                    //滑动距离要大于0，RecyclerView滑动状态为静置
                    if (mMenuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                        mMoving = true;//开启滑动
                        // The row's drag is ours from here on: a parent pager must not take the
                        // rest of the gesture before the first OnMenuMoving holds it.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Returning true takes the rest of the gesture from the child views, so
                        // later MOVE and UP events arrive in onTouchEvent.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel seen here means no row drag was claimed, so the tracker is released
                // and any open menu snaps shut without animation.
                releaseVelocity();

                closeMenuNow();//立刻关闭开启的菜单
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mScrollEnable) {
            return super.onTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        addVelocityEvent(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mMoving) {
                    // Finger moving left gives a positive delta, scrolling content left to reveal
                    // the menu; e.g. mLastX 300, x 280 gives 20.
                    int delta = mLastX - x;
                    // A step is applied only if it keeps scrollX inside 0..mMenuWidth; an
                    // overshooting step is dropped, not clamped (scrollX 170 + 20 > 180 is
                    // skipped).
                    if (mMoveView.getScrollX() + delta >= 0 && mMoveView.getScrollX() + delta <= mMenuWidth) {
                        mMoveView.scrollBy(delta, 0);//滑动 移动x距离，y不移动

                        Log.i(TAG, "onTouchEvent() : mMoveView.scrollBy(" + delta + ", 0)");
                        if (mListener != null) {
                            mListener.OnMenuMoving();
                        }
                    }

                    Log.i(TAG, "onTouchEvent() ------ ");

                    // Updated even when the step was dropped, so the next delta is measured from
                    // the current finger position.
                    mLastX = x;
                    return true;
                } else {
                    mVelocity.computeCurrentVelocity(1000);
                    int xVelocity = (int) Math.abs(mVelocity.getXVelocity());
                    int yVelocity = (int) Math.abs(mVelocity.getYVelocity());
                    int dx = Math.abs(x - mFirstX);
                    int dy = Math.abs(y - mFirstY);
                    //水平滑动 大于 垂直滑动
                    if ((Math.abs(xVelocity) >= MINIMUM_VELOCITY && xVelocity > yVelocity) || (dx > dy && dx > mTouchSlop)) {
                        if (mMenuWidth > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                            int deta = mLastX - x;
                            if (mMoveView.getScrollX() + deta >= 0 && mMoveView.getScrollX() + deta <= mMenuWidth) {
                                mMoveView.scrollBy(deta, 0);
                            }
                            mLastX = x;
                            mMoving = true;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoving) {
                    // A settle still running on the previous mLastView is jumped to its end before
                    // mLastView is switched to this row.
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                        mLastView.scrollTo(mScroller.getFinalX(), 0);
                    }

                    mMoving = false;
                    mLastView = mMoveView;

                    mVelocity.computeCurrentVelocity(1000);
                    int scrollX = mLastView.getScrollX();
                    // Positive x velocity means a rightward fling, which closes; duration in ms
                    // equals distance, e.g. scrollX 120 closes over 120 ms.
                    if (mVelocity.getXVelocity() >= MINIMUM_VELOCITY) {
                        Log.i(TAG, "=== onTouchEvent() MotionEvent.ACTION_UP == 0  主动滑动关闭菜单");
                        if (mListener != null) {
                            mListener.OnMenuClosed();
                        }
                        mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (mVelocity.getXVelocity() <= -MINIMUM_VELOCITY) {
                        Log.i(TAG, "=== onTouchEvent() MotionEvent.ACTION_UP == 1  速度很快，打开菜单");
                        if (mListener != null) {
                            mListener.OnMenuOpened();
                        }
                        mScroller.startScroll(scrollX, 0, mMenuWidth - scrollX, 0, Math.abs(mMenuWidth - scrollX));
                    } else {
                        // A slow release opens only past half the menu: with menu 180, scrollX 100
                        // opens and 90 closes.
                        if (scrollX > mMenuWidth / 2) {
                            Log.i(TAG, "=== onTouchEvent() MotionEvent.ACTION_UP == 2  超过一半，打开菜单");
                            if (mListener != null) {
                                mListener.OnMenuOpened();
                            }
                            mScroller.startScroll(scrollX, 0, mMenuWidth - scrollX, 0, Math.abs(mMenuWidth - scrollX));
                        } else {
                            Log.i(TAG, "=== onTouchEvent() MotionEvent.ACTION_UP == 3   不到一半，未打开菜单");
                            if (mListener != null) {
                                mListener.OnMenuClosed();
                            }
                            mScroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    // Invalidation makes the framework call computeScroll, which drives the
                    // animation.
                    invalidate();
                } else {
                    // A drag-free up on this view closes an open menu with the 500 ms animation.
                    if (mLastView != null && mLastView.getScrollX() != 0) {
                        closeMenu();//关闭菜单
                    }
                }
                releaseVelocity();
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the animation runs and the row is still within the visible positions, each frame
        // applies the new x and invalidates for the next one; otherwise the row jumps to the final
        // x.
        if (mScroller.computeScrollOffset()) {
            if (isInWindow(mLastView)) {
                mLastView.scrollTo(mScroller.getCurrX(), 0);
                invalidate();
            } else {
                mScroller.abortAnimation();//结束滚动的继续滚动
                mLastView.scrollTo(mScroller.getFinalX(), 0);
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {

        Log.i(TAG, "=== closeMenu() == 关闭菜单栏 ");
        if (mListener != null) {
            mListener.OnMenuClosed();
        }

        // Animates mLastView from its current scrollX back to 0 over 500 ms; mLastView must be
        // non-null, which every internal caller checks first.
        mScroller.startScroll(mLastView.getScrollX(), 0, -mLastView.getScrollX(), 0, 500);

        invalidate();
    }

    /**
     * 关闭菜单（立刻）
     */
    public void closeMenuNow() {

        Log.i(TAG, "=== closeMenuNow() == 关闭菜单栏 ");
        // The listener is notified before the open-row check, so it hears OnMenuClosed even when
        // no row was open.
        if (mListener != null) {
            mListener.OnMenuClosed();
        }

        if (mLastView != null && mLastView.getScrollX() != 0) {
            mLastView.scrollTo(0, 0);
        }
    }

    public void setScrollEnable(boolean enable) {
        // Any open row is snapped shut first so no menu stays open while sliding is switched off.
        closeMenuNow();
        mScrollEnable = enable;
    }

    /**
     * 将event 添加到速率追踪器，得到速度
     */
    private void addVelocityEvent(MotionEvent event) {
        if (null == mVelocity) {
            //获取VelocityTracker类实例
            mVelocity = VelocityTracker.obtain();
        }
        //将当前的移动事件传入，检测运动的轨迹
        mVelocity.addMovement(event);
    }

    private void releaseVelocity() {
        if (null != mVelocity) {
            mVelocity.clear();
            //回收VelocityTracker对象
            mVelocity.recycle();
            // Nulling after recycle makes the next addVelocityEvent obtain a fresh tracker.
            mVelocity = null;
        }

    }

    /**
     * 判断view是不是在当前可视界面内
     */
    private boolean isInWindow(View view) {
        // Only LinearLayoutManager lists are checked against the first and last visible positions;
        // any other layout manager counts every view as visible.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            int fvip = linearLayoutManager.findFirstVisibleItemPosition();
            int lvip = linearLayoutManager.findLastVisibleItemPosition();

            int vip = linearLayoutManager.getPosition(view);
            if (vip >= fvip && vip <= lvip) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mListener = listener;
    }

    /**
     * OnMenuOpened and OnMenuClosed fire when a release or close is decided, before the animation
     * runs; OnMenuMoving fires for each applied drag step after interception.
     */
    public interface OnSlideListener {
        /**
         * 滑动打开菜单
         */
        void OnMenuOpened();

        /**
         * 滑动移动中
         */
        void OnMenuMoving();

        /**
         * 滑动关闭菜单
         */
        void OnMenuClosed();
    }

}
