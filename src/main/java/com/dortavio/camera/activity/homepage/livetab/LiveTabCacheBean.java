/*
 * Adds the cached tab list to the fields inherited from BaseBean; the list is read only through
 * getLiveTabData.
 */
package com.dortavio.camera.activity.homepage.livetab;

import com.dortavio.camera.bean.BaseBean;

import java.util.List;

/**
 * 按设备缓存的 tab 排序（MMKV 里的 JSON：msg、code、liveTabData）
 */
public class LiveTabCacheBean extends BaseBean {
    private List<LiveTabData> liveTabData;

    public List<LiveTabData> getLiveTabData() {
        return liveTabData;
    }
}
