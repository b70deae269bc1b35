/*
 * Builds and stores the ordered list of live tabs for each device, keyed by the device serial
 * number. getLiveTabData uses the order cached in MMKV when isLiveTabSortCache reports one.
 * Otherwise it uses the default order from getLiveTabDataInit, which is built from the device's
 * abilities and kept in an in-memory map. saveLiveDataTabDataSortCache writes a reordered list
 * back as JSON under the same key.
 */
package com.dortavio.camera.activity.homepage.livetab;

import com.google.gson.Gson;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播TAB key 管理
 */
public class LiveTabRepository {
    private int mTipLiveTabCount = 3;

    private HashMap<String, List<LiveTabData>> map = new HashMap<>();

    private LiveTabRepository() {
    }

    private static class Holder {
        private static final LiveTabRepository editScenesManager = new LiveTabRepository();
    }

    public static LiveTabRepository getInstance() {
        return Holder.editScenesManager;
    }

    /**
     * Counts from 3 and adds one each for manual alert, time machine and time storage support, so
     * the result ranges from 3 to 6. For example, manual alert plus time storage gives 5. PTZ
     * support adds nothing, and a null device gives 3.
     */
    public int getLiveTabDataCountInit(DevicesBean devicesBean) {
        mTipLiveTabCount = 3;
        if (devicesBean != null) {
            if (AbilityTools.isSupportPTZControl(devicesBean)) {

            }
            if (AbilityTools.isSupportManualAlert(devicesBean)) {

                mTipLiveTabCount++;
            }
            if (AbilityTools.isSupportTimeMachine(devicesBean)) {
                mTipLiveTabCount++;
            }
            if (AbilityTools.isSupportTimeStorage(devicesBean)) {
                mTipLiveTabCount++;

            }
        }
        return mTipLiveTabCount;
    }

    public boolean isLiveTabSortCache(DevicesBean devicesBean) {
        return MMKVUtil.getBoolean(devicesBean.getSn(), false);
    }

    public boolean setLiveTabSortCache(DevicesBean devicesBean) {
        return MMKVUtil.getBoolean(devicesBean.getSn(), true);
    }

    public List<LiveTabData> getLiveTabData(DevicesBean devicesBean) {
        if (isLiveTabSortCache(devicesBean)) {
            return getLiveDataTabDataSortCache(devicesBean);
        } else {
            return getLiveTabDataInit(devicesBean);
        }
    }

    /**
     * Returns an empty list for a null device. The first list built for a serial number is stored,
     * and later calls return that same instance, so changes made to it show up in later calls.
     */
    public List<LiveTabData> getLiveTabDataInit(DevicesBean devicesBean) {
        List<LiveTabData> liveTabDatas = new ArrayList<>();
        if (devicesBean != null) {
            if (map.containsKey(devicesBean.getSn())) {
                return map.get(devicesBean.getSn());
            }
            LiveTabData liveTabData;
            // The first tab is type 2 with PTZ and type 1 without, and it is the only one flagged
            // true. Optional tabs 3, 4 and 5 follow in that order, then 6, 7 and 8 always. With
            // PTZ and manual alert only, the list is [2, 3, 6, 7, 8].
            if (AbilityTools.isSupportPTZControl(devicesBean)) {
                liveTabData = new LiveTabData(2, true);
            } else {
                liveTabData = new LiveTabData(1, true);
            }
            liveTabDatas.add(liveTabData);
            if (AbilityTools.isSupportManualAlert(devicesBean)) {
                liveTabData = new LiveTabData(3, false);
                liveTabDatas.add(liveTabData);
            }

            if (AbilityTools.isSupportTimeStorage(devicesBean)) {
                liveTabData = new LiveTabData(4, false);
                liveTabDatas.add(liveTabData);
            }

            if (AbilityTools.isSupportTimeMachine(devicesBean)) {
                liveTabData = new LiveTabData(5, false);
                liveTabDatas.add(liveTabData);
            }

            liveTabData = new LiveTabData(6, false);
            liveTabDatas.add(liveTabData);

            liveTabData = new LiveTabData(7, false);
            liveTabDatas.add(liveTabData);

            liveTabData = new LiveTabData(8, false);
            liveTabDatas.add(liveTabData);

            map.put(devicesBean.getSn(), liveTabDatas);
        }
        return liveTabDatas;
    }

    /**
     * Falls back to the default list when the stored string parses to null or holds no tab list.
     */
    public List<LiveTabData> getLiveDataTabDataSortCache(DevicesBean devicesBean) {
        String liveTabCacheString = MMKVUtil.getString(devicesBean.getSn(), "");
        LiveTabCacheBean liveTabCacheBean = new Gson().fromJson(liveTabCacheString, LiveTabCacheBean.class);
        if (liveTabCacheBean != null && liveTabCacheBean.getLiveTabData() != null) {
            return liveTabCacheBean.getLiveTabData();
        }
        return getLiveTabDataInit(devicesBean);
    }


    public void saveLiveDataTabDataSortCache(DevicesBean devicesBean, List<LiveTabData> mFilterList) {
        // Wraps the list as the liveTabData field of a JSON object, which is the shape
        // getLiveDataTabDataSortCache parses back.
        String liveTabCacheString = "{\"msg\": \"OK\", \"code\": 2000,\"liveTabData\":" + new Gson().toJson(mFilterList) + "}";
        LogUtil.i("LiveTabRepository", "saveLiveDataTabDataSortCache:::" + liveTabCacheString);
        MMKVUtil.putString(devicesBean.getSn(), liveTabCacheString);
    }

}
