/*
 * Immutable record of one decoded frame: three YUV plane buffers, the pixel size, a six-field
 * capture time unpacked from an int array, and two traffic counters. VideoRunable builds one per
 * SDK callback, queues it, and hands it to the observer on its worker thread. Every field is set
 * only in the constructor and read through getters, so a bean cannot change after it has been
 * queued.
 */
package com.prilalix.player.video;

import java.nio.ByteBuffer;

/**
 * 一帧解码后的视频：YUV420 三个平面、宽高、帧时间（年月日时分秒）和流量统计
 */
public class VideoBean {
    private ByteBuffer y;
    private ByteBuffer u;
    private ByteBuffer v;
    private int nWidth;
    private int nHeight;
    private int nYear;
    private int nMonth;
    private int nDay;
    private int nHour;
    private int nMinute;
    private int nSecond;
    private long lNetworkFlowPerSecond;
    private long lTotalFlow;

    /**
     * The date array must hold at least six entries in year, month, day, hour, minute, second
     * order, or this throws ArrayIndexOutOfBoundsException. The plane buffers are kept as the same
     * references, not copied.
     */
    public VideoBean(ByteBuffer y, ByteBuffer u, ByteBuffer v, int nWidth, int nHeight, int[] date,
                     long lNetworkFlowPerSecond, long lTotalFlow) {
        this.y = y;
        this.u = u;
        this.v = v;
        this.nWidth = nWidth;
        this.nHeight = nHeight;
        this.nYear = date[0];
        // When built by VideoRunable the month is already 1-based (Calendar's 0-based month plus
        // one).
        this.nMonth = date[1];
        this.nDay = date[2];
        this.nHour = date[3];
        this.nMinute = date[4];
        this.nSecond = date[5];
        this.lNetworkFlowPerSecond = lNetworkFlowPerSecond;
        this.lTotalFlow = lTotalFlow;
    }

    public ByteBuffer getY() {
        return y;
    }

    public ByteBuffer getU() {
        return u;
    }

    public ByteBuffer getV() {
        return v;
    }

    public int getnWidth() {
        return nWidth;
    }

    public int getnHeight() {
        return nHeight;
    }

    public int getnYear() {
        return nYear;
    }

    public int getnMonth() {
        return nMonth;
    }

    public int getnDay() {
        return nDay;
    }

    public int getnHour() {
        return nHour;
    }

    public int getnMinute() {
        return nMinute;
    }

    public int getnSecond() {
        return nSecond;
    }

    public long getlNetworkFlowPerSecond() {
        return lNetworkFlowPerSecond;
    }

    public long getlTotalFlow() {
        return lTotalFlow;
    }
}
