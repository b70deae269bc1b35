/*
 * A process-wide cache of device beans keyed by sn, filled from device lists and read back by sn.
 */
package com.dortavio.camera.tools;

import com.dortavio.camera.base.DevicesBean;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Description:用户设备集合
 */
public class UserDevicesManager {

    /**Map<sn,devicesBean>**/
    private ConcurrentMap<String, DevicesBean> DEVICE_MAP = new ConcurrentHashMap<>();

    public static UserDevicesManager getInstance() {
        return UserDevicesManager.Factory.INSTANCE;
    }

    private static class Factory {
        private static UserDevicesManager INSTANCE = new UserDevicesManager();
    }

    private UserDevicesManager() {

    }

    /** 设备扫描更新或设备列表 */
    public synchronized void devicesChanged(List<DevicesBean> list) {
        // Entries are added or replaced by sn, and devices missing from a later list stay cached.
        // A null list, or a device with a null sn, throws NullPointerException, because
        // ConcurrentHashMap rejects null keys.
        for (DevicesBean devicesBean : list){
            DEVICE_MAP.put(devicesBean.getSn(),devicesBean);
        }
    }

    /** 根据sn返回设备信息*/
    public synchronized DevicesBean getDeviceBySn(String sn) {
        // Returns null when the sn is not cached.
        if (DEVICE_MAP != null && DEVICE_MAP.containsKey(sn)){
           return DEVICE_MAP.get(sn);
        }
        return null;
    }
}
