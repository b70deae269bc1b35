/*
 * getInstance returns the one instance built in the holder class Factory, ids come from getId, and
 * every map access locks on the map itself.
 */
package com.dortavio.camera.tools;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 按id暂存告警信息的工具，取出后即移除
 */
public class Alarm24UrlTools {
    private Map<Integer, AlarmsBean> mMap = new HashMap<>();
    private static int mId = 1;

    private Alarm24UrlTools() {

    }

    public static Alarm24UrlTools getInstance() {
        return Factory.etsProcessor;
    }

    public void clear(){
        synchronized (mMap) {
            mMap.clear();
        }
    }
    public static int getId() {
        // The static counter starts at 1 and is pre-incremented, so the first id handed out is 2.
        return ++mId;
    }

    public void add(int id, AlarmsBean info) {
        synchronized (mMap) {
            mMap.put(id, info);
        }
    }

    public AlarmsBean getAlarm(int id) {
        synchronized (mMap) {
            AlarmsBean info = null;
            // An unknown or already taken id gives null.
            if (mMap.containsKey(id)) {
                info = mMap.get(id);
                mMap.remove(id);
            }
            return info;
        }
    }

    /**
     * 单例工厂
     */
    private static class Factory {
        private static Alarm24UrlTools etsProcessor = new Alarm24UrlTools();
    }
}
