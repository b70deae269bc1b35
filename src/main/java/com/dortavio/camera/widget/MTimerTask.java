/*
 * Repeating main-thread timer: postDelayed schedules a tick every period, and each tick calls
 * OnTimerRun. When a positive times count is reached, it stops and calls OnTimerFinished once.
 * count tracks ticks, and setting it to times + 1 marks the run as stopped so no finish callback
 * follows.
 */
package com.dortavio.camera.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * 周期计时器：postDelayed(间隔ms, 次数) 每隔一个间隔在主线程回调 OnTimerRun；
 * 次数为 0 时一直重复，跑满次数后回调 OnTimerFinished。stopPostDelay 停止且不回调 OnTimerFinished。
 */
public class MTimerTask {

    public interface OnTimerListener {
        void OnTimerRun();

        void OnTimerFinished();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerListener listener;
    private long period;
    private long times;
    private long count;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count++;
            // Read once so both callbacks in this tick go to the same listener, even if it is
            // swapped during OnTimerRun.
            OnTimerListener l = listener;
            // With times 3: ticks 1 and 2 repost themselves, while tick 3 is last, is not
            // reposted, runs, then finishes.
            boolean last = times > 0 && count >= times;
            if (!last) {
                // Reposting before OnTimerRun lets a stopPostDelay inside that callback still
                // remove the next tick.
                handler.postDelayed(this, period);
            }
            if (l != null) {
                l.OnTimerRun();
            }
            // OnTimerRun 里可能已经 stopPostDelay，这时不再回调结束
            if (last && count == times && l != null) {
                // A postDelayed restart inside OnTimerRun also skips the finish, since it resets
                // count to 0. Bumping count past times here makes OnTimerFinished fire once per
                // run.
                count = times + 1;
                l.OnTimerFinished();
            }
        }
    };

    public MTimerTask() {
    }

    public MTimerTask(OnTimerListener listener) {
        this.listener = listener;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void postDelayed(long period, long times) {
        // Drops any pending tick first, so a second call never runs two chains at once.
        handler.removeCallbacks(tick);
        this.period = period;
        this.times = times;
        this.count = 0;
        handler.postDelayed(tick, period);
    }

    public void stopPostDelay() {
        handler.removeCallbacks(tick);
        // Makes count differ from times, which suppresses OnTimerFinished in a tick that is
        // already running.
        count = times + 1;
    }

    /**
     * 重新进入升级页时取回该设备的任务：先停掉上一个页面留下的计时
     * （detailBean 为 PointDevUpFirmManager.DetailBean，这里不读它）
     */
    public void stopTimeoutDelay(String devSn, Object detailBean) {
        stopPostDelay();
    }
}
