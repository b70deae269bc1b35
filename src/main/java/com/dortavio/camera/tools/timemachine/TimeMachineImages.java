/*
 * Holds a thread-safe queue of time machine image entries that callers drain from the front, and
 * remembers how many were loaded so progress can be measured.
 */
package com.dortavio.camera.tools.timemachine;

import com.dortavio.camera.bean.TimeMachineDetailsBean;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class TimeMachineImages {

    private volatile Deque<TimeMachineDetailsBean.ImagesBean> dataList = new ArrayDeque<>();

    //总数
    private int maxCount = 0;

    public synchronized void setImages(List<TimeMachineDetailsBean.ImagesBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // maxCount keeps the loaded size while pollFirst shrinks the deque, so 10 loaded and 3
        // polled gives count() 7 against maxCount() 10.
        maxCount = dataList.size();
    }

    public synchronized TimeMachineDetailsBean.ImagesBean pollFirst() {
        if (dataList.isEmpty()) return null;
        return dataList.pollFirst();
    }

    public synchronized boolean isEmpty() {
        return dataList.isEmpty();
    }

    public synchronized int count() {
        return dataList.size();
    }

    public synchronized int maxCount() {
        return maxCount;
    }

    public synchronized void clear() {
        maxCount = 0;
        dataList.clear();
    }
}
