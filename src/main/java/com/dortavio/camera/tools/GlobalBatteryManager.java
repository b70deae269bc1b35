/*
 * Process-wide store of per-device battery state with change notification. Two maps hold values
 * from two sources, one filled by setBatteryStateForId and one by setBatteryStateByServiceForId,
 * and lookups prefer the first. Both setters notify every subscribed listener, even when the value
 * was not stored.
 */
package com.dortavio.camera.tools;

import android.text.TextUtils;

import com.dev.config.bean.DeviceBatteryBean;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalBatteryManager {
    private String TAG = this.getClass().getSimpleName();
    private ConcurrentHashMap<String, DeviceBatteryBean.BatteryBean> batteryMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, DeviceBatteryBean.BatteryBean> batteryServiceMap = new ConcurrentHashMap<>();
    /**
     * Copy-on-write list, so listeners can subscribe or unsubscribe while a notification loop is
     * running without disturbing it.
     */
    private CopyOnWriteArrayList<OnGlobalBatteryStateListener> mListeners = new CopyOnWriteArrayList<>();

    private GlobalBatteryManager() {

    }

    /**
     * Holder class: the instance is built when getInstance first touches Factory, and class
     * initialisation runs that creation once.
     */
    private static class Factory {
        private static GlobalBatteryManager INTANCE = new GlobalBatteryManager();
    }

    public static GlobalBatteryManager getInstance() {
        return Factory.INTANCE;
    }

    public void subscribe(OnGlobalBatteryStateListener listener) {
        // The contains check keeps a listener from being added twice and so notified twice per
        // update.
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    public void unsubscribe(OnGlobalBatteryStateListener listener) {
        if (mListeners.contains(listener))
            mListeners.remove(listener);
    }

    public DeviceBatteryBean.BatteryBean getBatteryStateById(String deviceId) {
        // A service-set value for an id is hidden while the other map has an entry for that id;
        // the result is null when neither map has one.
        if (batteryMap.containsKey(deviceId)) return batteryMap.get(deviceId);
        else
            return batteryServiceMap.get(deviceId);
    }

    public void setBatteryStateForId(String deviceId, DeviceBatteryBean.BatteryBean batteryBean) {
        try {
            // An empty id or a null bean is not stored, yet listeners still get the call with
            // those values.
            if (!TextUtils.isEmpty(deviceId)) {
                if (deviceId != null && batteryBean != null)
                    batteryMap.put(deviceId, batteryBean);
            }
            for (OnGlobalBatteryStateListener listener : mListeners) {
                listener.OnGlobalBatteryState(deviceId, batteryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBatteryStateByServiceForId(String deviceId, DeviceBatteryBean.BatteryBean batteryBean) {
        try {
            if (!TextUtils.isEmpty(deviceId) && batteryBean != null) {
                batteryServiceMap.put(deviceId, batteryBean);
            }
            for (OnGlobalBatteryStateListener listener : mListeners) {
                listener.OnGlobalBatteryState(deviceId, batteryBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnGlobalBatteryStateListener {
        void OnGlobalBatteryState(String deviceId, DeviceBatteryBean.BatteryBean batteryBean);
    }
}
