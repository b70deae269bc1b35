/*
 * Horizontal scrolling container with no behaviour of its own beyond HorizontalScrollView; it only
 * forwards the two standard view constructors.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动容器（NVR 通道列表）
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {

    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
