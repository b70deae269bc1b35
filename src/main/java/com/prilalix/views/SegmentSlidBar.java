/*
 * Adapts SegmentSlidButton to a list of labels and its own listener type.
 */
package com.prilalix.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * 分段滑条（灵敏度 低/中/高）：刻度由 updataGradientPoints 给出
 */
public class SegmentSlidBar extends SegmentSlidButton {

    public interface SegmentSlidListener {
        void onSegmentSlid(String content);
    }

    public SegmentSlidBar(Context context) {
        super(context);
    }

    public SegmentSlidBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updataGradientPoints(List<String> points) {
        // A null list clears all sections; every update resets the selection to the first.
        setSections(points == null ? null : points.toArray(new String[0]));
    }

    public void setSegmentSlidListener(SegmentSlidListener listener) {
        // Wraps the listener so it receives the section label on release; passing null removes it.
        setSlidButtonListener(listener == null ? null : listener::onSegmentSlid);
    }
}
