/*
 * Bounded hand-off between a producer calling writeAudio and one worker thread that passes each
 * chunk to the OnAudioObserver in arrival order. startRun and stopRun toggle the running flag and
 * own the worker. Stopping also empties the queue and interrupts a blocked take.
 */
package com.prilalix.player.audio;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 音频数据队列：SDK 回调线程写入，工作线程按顺序交给 OnAudioObserver 播放
 */
public class AudioRunable implements Runnable {
    private static final int MAX_CHUNKS = 50;

    private final OnAudioObserver observer;
    /**
     * Holds at most 50 chunks; each chunk is the six writeAudio arguments boxed in their original
     * order.
     */
    private final LinkedBlockingQueue<Object[]> chunks = new LinkedBlockingQueue<>(MAX_CHUNKS);
    private volatile boolean running = false;
    private volatile Thread thread;

    public AudioRunable(OnAudioObserver observer) {
        this.observer = observer;
    }

    public synchronized void startRun() {
        if (running) return;
        running = true;
        thread = new Thread(this, "AudioRunable");
        thread.start();
    }

    public synchronized void stopRun() {
        running = false;
        chunks.clear();
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void writeAudio(long nTaskContext, int nDataType, long nTimestamp, byte[] data, int arg1, int arg2) {
        if (!running || data == null) return;
        Object[] chunk = {nTaskContext, nDataType, nTimestamp, data, arg1, arg2};
        // When the queue is full, the oldest chunk is dropped until the new one fits, so the
        // producer never blocks and recent audio wins.
        while (!chunks.offer(chunk)) {
            chunks.poll();
        }
    }

    @Override
    public void run() {
        // A worker left over from before a stop no longer matches thread, so it exits even if
        // running is true again.
        while (running && Thread.currentThread() == thread) {
            try {
                Object[] c = chunks.take();
                // Checked again after take, so a chunk taken just before stopRun is not played.
                if (running && observer != null) {
                    observer.onRunableAudioData((Long) c[0], (Integer) c[1], (Long) c[2], (byte[]) c[3], (Integer) c[4], (Integer) c[5]);
                }
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
