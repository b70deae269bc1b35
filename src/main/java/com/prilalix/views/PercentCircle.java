/*
 * Ring-shaped progress view identical to CircleProgress; it overrides nothing and only forwards
 * the two standard constructors.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 百分比圆环（下载进度），画法同 CircleProgress
 */
public class PercentCircle extends CircleProgress {

    public PercentCircle(Context context) {
        super(context);
    }

    public PercentCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
