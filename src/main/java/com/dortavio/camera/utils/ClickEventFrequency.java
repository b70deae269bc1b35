/*
 * Throttles clicks app-wide with one shared timestamp, so all callers share a single time window,
 * whichever button is pressed.
 */
package com.dortavio.camera.utils;

/**
 * 限制点击频率
 */
public class ClickEventFrequency {

    private static long lastClickTime;

    /**
     * 距上次允许的点击超过 interval 毫秒才允许本次点击
     */
    public static synchronized boolean enableClick(long interval) {
        long now = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so repeated taps cannot keep extending the
        // block.
        if (now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
