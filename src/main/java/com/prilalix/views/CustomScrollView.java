/*
 * Forwards every scroll position change, after ScrollView's own handling, to at most one
 * registered listener, passing itself along with the new and old offsets.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private ScrollViewListener mListener;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // With no listener set, scroll changes are handled by ScrollView alone.
        if(mListener != null){
            mListener.onScrollChanged(this,x,y,oldX,oldY);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX,
                             int oldY);
    }

}
