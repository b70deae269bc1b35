/*
 * Adds a sharer's name, avatar and remaining time to BaseBean. The snake_case field names are kept
 * as they stand, and remain_time is a long that defaults to 0.
 */
package com.dortavio.camera.bean.devices;

import com.dortavio.camera.bean.BaseBean;

public class DeviceSharerBean extends BaseBean {

    private String name;
    private String sharer_avatar;
    private long remain_time;

    public String getName() {
        return name;
    }

    public String getSharer_avatar() {
        return sharer_avatar;
    }

    public long getRemain_time() {
        return remain_time;
    }
}
