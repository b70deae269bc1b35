/*
 * One-shot timer that calls the listener on the main thread with its timerId after a delay. A
 * single Runnable instance is shared, so startTimer cancels any pending run before posting, which
 * restarts the countdown. stopTimer and destory remove the pending run.
 */
package com.dortavio.camera.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * 单次计时器：startTimer(ms) 后在主线程回调 OnMTimerFinished(timerId)；再次 startTimer 会重新计时。
 */
public class MTimer {

    public interface OnMTimerListener {
        void OnMTimerFinished(int timerId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMTimerListener listener;
    /**
     * Lets one listener tell several timers apart; the one-argument constructor uses 0.
     */
    private final int timerId;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.OnMTimerFinished(timerId);
            }
        }
    };

    public MTimer(OnMTimerListener listener) {
        this(listener, 0);
    }

    public MTimer(OnMTimerListener listener, int timerId) {
        this.listener = listener;
        this.timerId = timerId;
    }

    public void startTimer(long delayMillis) {
        handler.removeCallbacks(finishRunnable);
        handler.postDelayed(finishRunnable, delayMillis);
    }

    public void stopTimer() {
        handler.removeCallbacks(finishRunnable);
    }

    public void destory() {
        stopTimer();
        // With the listener cleared, any later run, such as one started by another startTimer
        // call, does nothing.
        listener = null;
    }
}
