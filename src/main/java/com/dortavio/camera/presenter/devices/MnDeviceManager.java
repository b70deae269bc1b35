/*
 * Keeps one app-wide copy of the account's devices and groups and notifies registered listeners
 * when a refresh completes. onRefresh starts two requests in parallel, and each feeds a Round that
 * waits for both. onRoundFinished then replaces the cache, notifies listeners and fetches battery
 * levels. The cache also answers lookups by serial or id, merged with pushed online states.
 * Listener loops iterate a copy-on-write snapshot, so registering or unregistering during a
 * notification does not disturb them.
 */
package com.dortavio.camera.presenter.devices;

import androidx.lifecycle.LifecycleOwner;

import com.dev.config.bean.DeviceBatteryBean;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BatchBatteryBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.presenter.DevListsHelper;
import com.dortavio.camera.presenter.viewinface.DevListsView;
import com.dortavio.camera.tools.GlobalBatteryManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.kotlin.presenter.share.BatterPowersViewModel;
import com.prilalix.player.tools.AbilityTools;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

/**
 * 账号下的设备列表和分组: 首页、告警页等共用一份, onRefresh 时从云端重新获取 (分组 + 排序后的设备列表),
 * 两者都返回后通知所有注册的监听; 任一失败时对应参数为 null. 之后获取列表里电池设备的电量, 存入 GlobalBatteryManager 后通知 RequestBatterysResult.
 * 另外记录服务器推送的设备在线状态和下线时间、各分组里的设备.
 */
public class MnDeviceManager {
    private static final String TAG = "MnDeviceManager";

    /**
     * Implemented by pages that show devices. A listener that is also a LifecycleOwner also scopes
     * the battery request.
     */
    public interface RequestDevicesLinstener {
        /**
         * @param devGroups   设备分组, 获取失败为 null
         * @param devListBean 设备列表, 获取失败为 null
         */
        void RequestDevicesResult(DevGroupsBean devGroups, DevListSortBean devListBean);

        default void RequestBatterysResult() {
        }
    }

    private static class Factory {
        private static final MnDeviceManager INSTANCE = new MnDeviceManager();
    }

    public static MnDeviceManager getInstance() {
        return Factory.INSTANCE;
    }

    private final CopyOnWriteArrayList<RequestDevicesLinstener> linsteners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<DevicesBean> allDevices = new CopyOnWriteArrayList<>();
    /**
     * Online states keyed by serial and set through setDeviceOnline. They override the list's own
     * value until the next successful refresh clears them.
     */
    private final Map<String, Integer> onlineStates = new ConcurrentHashMap<>();
    private final Map<String, Long> offlineTimes = new ConcurrentHashMap<>();
    private final Map<String, ArrayList<DevicesBean>> groupDevices = new ConcurrentHashMap<>();

    private MnDeviceManager() {
    }

    public void register(RequestDevicesLinstener linstener) {
        // addIfAbsent compares with equals, so registering the same listener twice still notifies
        // it only once per round.
        linsteners.addIfAbsent(linstener);
    }

    public void unregister(RequestDevicesLinstener linstener) {
        linsteners.remove(linstener);
    }

    /** 一次刷新: 分组和设备列表都返回后才通知 */
    private class Round implements DevListsView {
        /**
         * Each flag is set on success and on failure alike, so the round finishes once both
         * callbacks have arrived. A null result field then means that part failed.
         */
        private boolean groupsDone, listDone;
        private DevGroupsBean groups;
        private DevListSortBean list;

        void groupsResult(DevGroupsBean bean) {
            groups = bean;
            groupsDone = true;
            finishIfDone();
        }

        @Override
        public void onSuccDevListSortData(DevListSortBean devListSortBean) {
            list = devListSortBean;
            listDone = true;
            finishIfDone();
        }

        @Override
        public void onErrorDevListsData(String error) {
            LogUtil.i(TAG, "device list failed: " + error);
            listDone = true;
            finishIfDone();
        }

        private void finishIfDone() {
            if (groupsDone && listDone) onRoundFinished(groups, list);
        }
    }

    public void onRefresh() {
        final Round round = new Round();
        // The Round is the DevListsView, so the sorted list or its error arrives at
        // onSuccDevListSortData or onErrorDevListsData.
        new DevListsHelper(round).getSortDevLists();

        // Groups are fetched as a single page of up to 200 starting at 0. Groups beyond that are
        // not requested.
        OkHttpUtils.get().url(ServerApi.DEV_GROUPS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .addParams("page_start", "0")
                .addParams("page_size", "200")
                .build()
                .execute(new GenericsCallback<DevGroupsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "device groups failed: " + e.getMessage());
                        round.groupsResult(null);
                    }

                    @Override
                    public void onResponse(DevGroupsBean response, int id) {
                        // Only a non-null response with code 2000 counts as groups. Anything else
                        // is passed on as null, the same as a network error.
                        round.groupsResult(response != null && response.getCode() == 2000 ? response : null);
                    }
                });
    }

    private void onRoundFinished(DevGroupsBean groups, DevListSortBean list) {
        // Only a list with code 2000 replaces the cache. Any other code becomes null for listeners
        // and leaves allDevices, onlineStates and the battery step untouched.
        if (list != null && list.getCode() == 2000) {
            allDevices.clear();
            if (list.getDevices() != null) allDevices.addAll(list.getDevices());
            // 缓存给回放、告警页按序列号查设备名
            DevListSortBean.writeSerializableObject(list);
            // 列表是服务器的最新状态, 之前记录的在线状态作废
            onlineStates.clear();
        } else {
            list = null;
        }
        // Listeners are notified even on failure, with null for whichever part failed. Groups and
        // list fail independently.
        for (RequestDevicesLinstener linstener : linsteners) {
            linstener.RequestDevicesResult(groups, list);
        }
        if (list != null) requestBatterys();
    }

    /** 电量请求跟随最近注册的页面 (Fragment 等) 的生命周期 */
    private void requestBatterys() {
        ArrayList<String> ids = new ArrayList<>();
        for (DevicesBean device : allDevices) {
            if (AbilityTools.isBatteryDev(device)) ids.add(device.getId());
        }
        // The loop keeps the last LifecycleOwner in registration order, which is the most recently
        // registered one still present.
        LifecycleOwner owner = null;
        for (RequestDevicesLinstener linstener : linsteners) {
            if (linstener instanceof LifecycleOwner) owner = (LifecycleOwner) linstener;
        }
        // With no battery devices or no lifecycle-aware listener, no request is made and
        // RequestBatterysResult is not called for this round.
        if (ids.isEmpty() || owner == null) return;
        new BatterPowersViewModel(batteryBean -> {
            // Each returned entry becomes a BatteryBean holding percent and charging, stored in
            // GlobalBatteryManager under the device id. Listeners are notified even when data is
            // null.
            if (batteryBean.getData() != null) {
                for (BatchBatteryBean.DataBean data : batteryBean.getData()) {
                    DeviceBatteryBean.BatteryBean battery = new DeviceBatteryBean.BatteryBean();
                    battery.setPercent(data.getPercent());
                    battery.setCharging(data.isCharging());
                    GlobalBatteryManager.getInstance().setBatteryStateByServiceForId(data.getDevice_id(), battery);
                }
            }
            for (RequestDevicesLinstener linstener : linsteners) {
                linstener.RequestBatterysResult();
            }
        }).getDeviceSharer(owner, ids);
    }

    /**
     * Returns the live cached list, not a copy, so changes a caller makes affect the cache.
     */
    public CopyOnWriteArrayList<DevicesBean> getAllDeViceList() {
        return allDevices;
    }

    /**
     * Linear scan that matches on either serial or id. The first match wins, and null input or no
     * match returns null.
     */
    public DevicesBean getDeviceBySnOrId(String snOrId) {
        if (snOrId == null) return null;
        for (DevicesBean device : allDevices) {
            if (snOrId.equals(device.getSn()) || snOrId.equals(device.getId())) return device;
        }
        return null;
    }

    /**
     * @return 0 离线, 1 在线, 2 休眠; 服务器推送过的状态优先, 否则用设备列表里的
     */
    public int getDevOnline(String snOrId) {
        DevicesBean device = getDeviceBySnOrId(snOrId);
        // An unknown device falls back to the argument itself as the serial key, so a pushed state
        // is still found. Example: no device but onlineStates A1=2 gives 2; with neither, the
        // result is 0.
        String sn = device != null ? device.getSn() : snOrId;
        Integer state = sn == null ? null : onlineStates.get(sn);
        if (state != null) return state;
        return device != null ? device.getOnline() : 0;
    }

    public void setDeviceOnline(String sn, int state) {
        if (sn == null) return;
        onlineStates.put(sn, state);
    }

    public long getOfflineTime(String sn) {
        Long time = sn == null ? null : offlineTimes.get(sn);
        return time == null ? 0 : time;
    }

    public void setOfflineTime(String sn, long time) {
        if (sn == null) return;
        offlineTimes.put(sn, time);
    }

    public void setGroupDevHashMap(String groupId, List<DevicesBean> devices) {
        if (groupId == null) return;
        // Stores a copy, or an empty list for null input, so later edits to the caller's list do
        // not leak in. Null group ids are ignored.
        groupDevices.put(groupId, devices == null ? new ArrayList<>() : new ArrayList<>(devices));
    }

    public ArrayList<DevicesBean> getGroupDevices(String groupId) {
        ArrayList<DevicesBean> devices = groupId == null ? null : groupDevices.get(groupId);
        // Returns a fresh copy, or null when the group was never set; an empty list means the
        // group was set with no devices.
        return devices == null ? null : new ArrayList<>(devices);
    }
}
