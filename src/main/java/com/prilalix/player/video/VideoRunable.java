/*
 * Bounded hand-off of frames from the SDK callback thread to one worker thread. writeVideo updates
 * the traffic counters under the object lock, wraps the frame in a VideoBean and pushes it into a
 * ten-slot queue, dropping the oldest frames when full. run takes beans in arrival order and
 * passes them to the observer. Nothing is delivered until startRun; stopRun interrupts the worker,
 * and clearAll empties the queue and resets the counters.
 */
package com.prilalix.player.video;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 视频帧队列：SDK 回调线程写入，工作线程按顺序交给 OnVideoObserver，同时统计每秒流量和总流量
 */
public class VideoRunable implements Runnable {
    // 队列满时丢最旧的帧，避免画面越积越慢
    private static final int MAX_FRAMES = 10;

    private final OnVideoObserver observer;
    /**
     * The capacity bound is what makes offer in writeVideo fail, which triggers dropping the
     * oldest frame.
     */
    private final LinkedBlockingQueue<VideoBean> frames = new LinkedBlockingQueue<>(MAX_FRAMES);
    private volatile boolean running = false;
    /**
     * run keeps looping only while the current thread is this one, so after stopRun (or a later
     * startRun) an old worker exits even if it wakes late.
     */
    private volatile Thread thread;

    /**
     * Byte counters guarded by this: total since clear, bytes in the current one-second window,
     * the last computed rate, and the window start in ms (0 means no window yet).
     */
    private long totalFlow = 0;
    private long secondFlow = 0;
    private long flowPerSecond = 0;
    private long secondStart = 0;

    public VideoRunable(OnVideoObserver observer) {
        this.observer = observer;
    }

    public synchronized void startRun() {
        if (running) return;
        running = true;
        thread = new Thread(this, "VideoRunable");
        thread.start();
    }

    public synchronized void stopRun() {
        running = false;
        if (thread != null) {
            // Interrupting wakes a worker blocked in take(), which then breaks out of its loop.
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 清空未交出的帧和流量统计
     */
    public synchronized void clearAll() {
        frames.clear();
        totalFlow = 0;
        secondFlow = 0;
        flowPerSecond = 0;
        secondStart = 0;
    }

    /**
     * 参数与 SDK 的视频回调一致；用到的是数据长度（流量）、系统时间（秒）、YUV 平面和宽高
     */
    public void writeVideo(long nTaskContext, int nDataType, long nTimestamp, int nSystemTime, byte[] mH264Data, int nLen,
                           ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
                           int p11, int p12, int p13, int p14, int p15, int p16, int p17, int p18,
                           int p19, int p20, int p21, long p22, long p23) {
        long flowPerSec;
        long total;
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (secondStart == 0) secondStart = now;
            // The rate is averaged over the real window length; for example, 2500 bytes over 1250
            // ms gives 2500 * 1000 / 1250 = 2000 bytes per second. The current frame's bytes count
            // toward the next window.
            if (now - secondStart >= 1000) {
                flowPerSecond = secondFlow * 1000 / (now - secondStart);
                secondFlow = 0;
                secondStart = now;
            }
            // Negative lengths count as zero so the counters never go down.
            secondFlow += Math.max(nLen, 0);
            totalFlow += Math.max(nLen, 0);
            // Local copies taken inside the lock keep the rate and total consistent with each
            // other in the bean.
            flowPerSec = flowPerSecond;
            total = totalFlow;
        }
        Calendar calendar = Calendar.getInstance();
        // nSystemTime is in seconds; multiplying by 1000L widens to long before the multiply,
        // avoiding int overflow. Fields are read in the default time zone.
        calendar.setTimeInMillis(nSystemTime * 1000L);
        int[] date = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
        VideoBean bean = new VideoBean(y, u, v, width, height, date, flowPerSec, total);
        // Loops because another writer may refill the slot between poll and offer; each poll drops
        // the oldest queued frame.
        while (!frames.offer(bean)) {
            frames.poll();
        }
    }

    @Override
    public void run() {
        while (running && Thread.currentThread() == thread) {
            try {
                VideoBean bean = frames.take();
                // running is checked again so a frame taken just before stopRun is not delivered.
                // An exception from the observer is only printed and the loop continues with the
                // next frame.
                if (running && observer != null) observer.onRunableVideoData(bean);
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
