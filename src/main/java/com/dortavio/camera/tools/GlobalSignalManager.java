/*
 * Caches each device's Wi-Fi signal reading in memory and in MMKV and tells subscribers when a new
 * reading is stored. getSignalInfoForSn answers from the memory map, then from MMKV, and can also
 * start an asynchronous fetch from the device. A successful fetch goes through setSignalInfoForSn,
 * which updates both stores, saves the module version in preferences and notifies listeners.
 */
package com.dortavio.camera.tools;

import android.text.TextUtils;

import com.dev.config.MNDevConfigManager;
import com.dev.config.observer.BaseObserver;
import com.google.gson.Gson;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalSignalManager {
    private String TAG = this.getClass().getSimpleName();
    private ConcurrentHashMap<String, WifiSignBean> signalMap = new ConcurrentHashMap<>();
    private CopyOnWriteArrayList<OnGlobalSignalListener> mListeners = new CopyOnWriteArrayList<>();

    private GlobalSignalManager() {

    }

    private static class Factory {
        private static GlobalSignalManager INTANCE = new GlobalSignalManager();
    }

    public static GlobalSignalManager getInstance() {
        return Factory.INTANCE;
    }

    public void subscribe(OnGlobalSignalListener listener) {
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    public void unsubscribe(OnGlobalSignalListener listener) {
        if (mListeners.contains(listener))
            mListeners.remove(listener);
    }

    /**
     * @param getFromDevice 从设备获取信号并通知订阅者
     */
    public WifiSignBean getSignalInfoForSn(String deviceId, boolean getFromDevice) {
        // The fetch is asynchronous, so the value returned below is the one cached before it; the
        // fresh reading reaches callers only through OnGlobalDevSignalInfo.
        if (getFromDevice) getSignalInfoByDeviceSn(deviceId);
        // The MMKV key is device_wifi_signal_ followed by the id, e.g. device_wifi_signal_ABC for
        // id ABC, the same key setSignalInfoForSn writes.
        String key = "device_wifi_signal_" + deviceId;
        // The memory map holds readings stored by this process, while MMKV also supplies readings
        // persisted earlier.
        if (signalMap.containsKey(deviceId)) return signalMap.get(deviceId);
        else
            return MMKVUtil.getObject(key, WifiSignBean.class);
    }

    public void setSignalInfoForSn(String deviceID, WifiSignBean wifiSignBean) {
        try {
            if (!TextUtils.isEmpty(deviceID)) {
                // Readings with an empty id or a null bean are neither stored nor announced.
                if (deviceID != null && wifiSignBean != null) {
                    signalMap.put(deviceID, wifiSignBean);
                    String key = "device_wifi_signal_" + deviceID;
                    MMKVUtil.putObject(key, wifiSignBean);
                    // Only a successful reading that has params saves its module version, under
                    // the gmodule preferences keyed by device id.
                    if (wifiSignBean != null && wifiSignBean.isResult() &&
                            wifiSignBean.getParams() != null)
                        SharedPreferUtils.writeApply("gmodule",deviceID,wifiSignBean.getParams().getGmoduleVer());
                    // The inner catch keeps a listener exception away from the outer one, but it
                    // still ends the loop for the remaining listeners.
                    try {
                        for (OnGlobalSignalListener listener : mListeners) {
                            listener.OnGlobalDevSignalInfo(deviceID, wifiSignBean);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSignalInfoByDeviceSn(String deviceId) {
        // Nothing is requested without a HomeActivity instance, which is passed to the request, or
        // for an empty id.
        if (HomeActivity.getInstance() != null && !TextUtils.isEmpty(deviceId)) {
            // A status of 0 from getDevOnline skips the request.
            if (MnDeviceManager.getInstance().getDevOnline(deviceId) != 0) {
                MNDevConfigManager.getDevSignalInfo(HomeActivity.getInstance(), deviceId, new BaseObserver<WifiSignBean>() {
                    @Override
                    public void result(boolean isSuc, WifiSignBean signBean) {
                        LogUtil.i(TAG, "getDevSignalInfo() result => " + new Gson().toJson(signBean));
                        // Only a successful reply with params replaces the cache; a failed or
                        // empty reply leaves the old reading in place.
                        if (signBean != null && signBean.isResult() && signBean.getParams() != null) {
                            setSignalInfoForSn(deviceId, signBean);
                        }
                    }
                });
            }
        }
    }

    public interface OnGlobalSignalListener {
        void OnGlobalDevSignalInfo(String deviceId, WifiSignBean signBean);
    }
}
