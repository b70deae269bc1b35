// Stands in for the pull-to-zoom scroll view library: a plain ScrollView (the layout only needs the view type).
package com.dortavio.camera.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Adds no behaviour to ScrollView. Both constructors only pass through, and the one taking
 * AttributeSet is the one used when the view is inflated from XML.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    public PullToZoomScrollViewEx(Context context) {
        super(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
