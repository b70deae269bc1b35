/*
 * Told when a wheel starts scrolling, and again when that scrolling finishes.
 */
package com.bigkoo.popview.lib;

public interface OnWheelScrollListener {
    void onScrollingStarted(PopWheelView wheel);

    void onScrollingFinished(PopWheelView wheel);
}
