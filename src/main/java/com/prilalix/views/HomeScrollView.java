/*
 * Extends ScrollView only to pass each change of scroll position on to one optional listener,
 * after the base class has handled it.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HomeScrollView extends ScrollView {

    public Callbacks mCallbacks;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // A listener is optional; without one, scrolling behaves exactly like a plain ScrollView.
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(x, y, oldX, oldY);
        }
    }

    /**
     * Receives the new and the previous horizontal and vertical scroll offsets, in that order.
     */
    public interface Callbacks {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
