package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 越线侦测的线：只有两个点
 */
public class GraphicsCrossLineView extends GraphicsView {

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
}
