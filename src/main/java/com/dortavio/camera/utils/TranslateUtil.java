/*
 * Starts one-off view animations with the android.view.animation API. These move only what is
 * drawn: the view's layout position and touch area stay where they were. fillAfter only keeps the
 * last frame on screen.
 */
package com.dortavio.camera.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 视图动画
 */
public class TranslateUtil {

    /**
     * 透明度动画
     */
    public static void setAlpha(View view, float fromAlpha, float toAlpha, long duration, boolean fillAfter) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        // duration is in milliseconds.
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        view.startAnimation(animation);
    }

    /**
     * 平移动画 (像素), 结束时回调 listener (可为 null)
     */
    public static void setTranslateView(View view, float fromX, float toX, float fromY, float toY, long duration,
                                        boolean fillAfter, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        animation.setFillAfter(fillAfter);
        // With a null listener no start, repeat or end callbacks are made.
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * 以中心缩放 (500ms, 保持结束状态)
     */
    public static void setScaleView(View view, float fromX, float toX, float fromY, float toY,
                                    Animation.AnimationListener listener) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
