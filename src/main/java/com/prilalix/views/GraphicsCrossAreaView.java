/*
 * Polygon intrusion area with the default eight-point limit inherited from GraphicsView, plus a
 * TOUCH_ACTION enum of its own that setTouchAction maps onto the parent's mode.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 人员闯入区域：多边形区域，画法同 GraphicsView
 */
public class GraphicsCrossAreaView extends GraphicsView {

    /**
     * 与 GraphicsView.TOUCH_ACTION 相同（调用处按本类名取用）
     */
    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT
    }

    public GraphicsCrossAreaView(Context context) {
        super(context);
    }

    public GraphicsCrossAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchAction(TOUCH_ACTION touchAction) {
        // DEL_POINT maps to delete mode; any other value, null included, maps to add mode.
        setTouchAction(touchAction == TOUCH_ACTION.DEL_POINT ? GraphicsView.TOUCH_ACTION.DEL_POINT : GraphicsView.TOUCH_ACTION.ADD_POINT);
    }
}
