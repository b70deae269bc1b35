/*
 * Crossing line limited to two points through maxPoints; with two points the parent draws a single
 * unfilled segment, and further taps on empty space add nothing.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 越线侦测的线：只有两个点
 */
public class GraphicsCrossLineView extends GraphicsView {

    /**
     * 与 GraphicsView.TOUCH_ACTION 相同（调用处按本类名取用）
     */
    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT
    }

    public GraphicsCrossLineView(Context context) {
        super(context);
    }

    public GraphicsCrossLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int maxPoints() {
        return 2;
    }

    public void setTouchAction(TOUCH_ACTION touchAction) {
        // DEL_POINT maps to delete mode; any other value, null included, maps to add mode.
        setTouchAction(touchAction == TOUCH_ACTION.DEL_POINT ? GraphicsView.TOUCH_ACTION.DEL_POINT : GraphicsView.TOUCH_ACTION.ADD_POINT);
    }
}
