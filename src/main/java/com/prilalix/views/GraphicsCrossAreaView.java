package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 人员闯入区域：多边形区域，画法同 GraphicsView
 */
public class GraphicsCrossAreaView extends GraphicsView {

    public GraphicsCrossAreaView(Context context) {
        super(context);
    }

    public GraphicsCrossAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
