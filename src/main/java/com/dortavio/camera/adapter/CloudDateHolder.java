/*
 * Process-wide key/value store that pushes each write to registered listeners. setData stores the
 * value in a concurrent map, then calls onDataChanged on every listener synchronously on the
 * caller's thread. getData returns the last value stored for a key.
 */
package com.dortavio.camera.adapter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 保存数据并通知已注册的监听者
 */
public class CloudDateHolder {

    private ConcurrentHashMap<String, Object> dataList;
    private ConcurrentHashMap<String, DataChangedListener> mListenerMap;

    public CloudDateHolder() {
        dataList = new ConcurrentHashMap<String, Object>();
        mListenerMap = new ConcurrentHashMap<String, DataChangedListener>();
    }

    /**
     * getInstance reads this field without a lock, so volatile lets double-checked locking see a
     * fully built instance.
     */
    private static volatile CloudDateHolder instance;   //声明成 volatile

    public static CloudDateHolder getInstance() {
        if (instance == null) {
            synchronized (CloudDateHolder.class) {
                if (instance == null) {
                    instance = new CloudDateHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners are keyed by the class's simple name, so a second registration under the same name
     * is ignored until removeDataChangedListener drops the first one.
     */
    public void addDataChangedListener(Class classObj, DataChangedListener listener) {
        if (!mListenerMap.containsKey(classObj.getSimpleName())) {
            mListenerMap.put(classObj.getSimpleName(), listener);
        }
    }

    public void removeDataChangedListener(Class classObj) {
        if (mListenerMap.containsKey(classObj.getSimpleName())) {
            mListenerMap.remove(classObj.getSimpleName());
        }
    }

    /**
     * 设置数据
     *
     * @param key
     * @param value
     */
    public void setData(String key, Object value) {
        dataList.put(key, value);
        for (String k : mListenerMap.keySet()) {
            mListenerMap.get(k).onDataChanged(key, value);
        }
    }

    public Object getData(String key) {
        return dataList.get(key);
    }

    public interface DataChangedListener {

        /**
         * 数据变化回调
         *
         * @param key
         * @param value
         */
        void onDataChanged(String key, Object value);
    }

}
