/*
 * Response that holds the device list, plus a per-user cache of that list kept in shared
 * preferences as a fastjson string.
 */
package com.dortavio.camera.bean;

import com.alibaba.fastjson.JSON;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import java.util.List;

public class DevListSortBean extends BaseBean {

    private List<DevicesBean> devices;

    /**
     * 设备列表缓存 (按用户), 取到设备列表后写入
     */
    private static final String CACHE_FILE = "DevListSortBean";

    /**
     * The file name is CACHE_FILE followed by Constants.USER_ID, read at call time, so USER_ID
     * must already name the current user or the list lands in another user's file. The key inside
     * the file is CACHE_FILE.
     */
    public static void writeSerializableObject(DevListSortBean devListSortBean) {
        SharedPreferUtils.write(CACHE_FILE + Constants.USER_ID, CACHE_FILE, JSON.toJSONString(devListSortBean));
    }

    public synchronized static DevListSortBean readSerializableObject() {
        String devListString = SharedPreferUtils.read(CACHE_FILE + Constants.USER_ID, CACHE_FILE, "");
        // When nothing is stored, read returns the default passed in, and this method then returns
        // null, so callers must handle a missing cache.
        if (devListString.equals("")) {
            return null;
        }
        return JSON.parseObject(devListString, DevListSortBean.class);
    }

    public List<DevicesBean> getDevices() {
        return devices;
    }

    /** readSerializableObject 用 fastjson 读回缓存, 要有 setter */
    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }
}
