/*
 * Lets callers subclass Android's CountDownTimer by passing the total duration and the tick
 * interval, both in milliseconds, straight to the platform class.
 */
package com.dortavio.camera.utils;

import android.os.CountDownTimer;

/**
 * 倒计时: 每隔 countDownInterval 回调 onTick, 结束回调 onFinish (主线程)
 */
public abstract class CountDownTimerUtils extends CountDownTimer {

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
