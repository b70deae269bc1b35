/*
 * Collects per-device firmware-upgrade statistics and follows each device's upgrade progress by
 * serial. A process-wide singleton keeps two maps keyed by serial: one of DetailBean statistic
 * records and one of cached UpdateStatusUser trackers. A tracker learns progress in one of two
 * ways: by registering with MNEtsTtunelProcessor and receiving pushed messages (old SDK), or by
 * repeatedly polling MNJni.GetUpgradeState on the thread pool (new SDK). Both paths apply state
 * changes on the main handler, stamp times and the result into the DetailBean, and pass the record
 * to PointFirmHelper once progress hits 100, succeeds or fails.
 */
package com.dortavio.camera.utils;

import RENVERA.MNEtsTtunelProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNEtsTunnelFace;

import android.text.TextUtils;

import com.dev.config.DevSetInterface;
import com.dev.config.bean.UpgradeStateBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.bean.UpFirmCallbackBean;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.tools.DevListMapTimerTaskManager;
import com.dortavio.camera.tools.TipClickDevListMapTools;
import com.dortavio.camera.tools.TipDevListMapTools;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备固件升级 点位统计封装类
 */
public class PointDevUpFirmManager {

    /**
     * Statistic records keyed by device serial; entries are created only by addDevFirmPointBean
     * and are never removed in this class.
     */
    ConcurrentHashMap<String, DetailBean> map;
    /**
     * Trackers created through the callback overload of getUpdateStatusUser, so repeat requests
     * for one serial reuse a single tracker.
     */
    ConcurrentHashMap<String, UpdateStatusUser> newSnCacheMap;

    private PointDevUpFirmManager() {
        map = new ConcurrentHashMap<>();
        newSnCacheMap = new ConcurrentHashMap<>();
    }

    /**
     * Lazy holder idiom: the instance is built when Factory is first touched, and
     * class-initialisation rules make that happen once even under concurrent first calls.
     */
    public static PointDevUpFirmManager getInstance() {
        return Factory.pointDevUpFirmManager;
    }

    private static class Factory {
        private static PointDevUpFirmManager pointDevUpFirmManager = new PointDevUpFirmManager();
    }

    /**
     * Keeps an existing record untouched, so statistics already stamped for a serial are not reset
     * by a second call.
     */
    public void addDevFirmPointBean(String uuid) {
        if (!map.containsKey(uuid)) {
            DetailBean detailBean = new DetailBean();
            map.put(uuid, detailBean);
        }
    }

    /**
     * Returns null when addDevFirmPointBean was never called for this serial; callers must handle
     * that.
     */
    public DetailBean getSnToDevFirmPoint(String uuid) {
        DetailBean detailBean = null;
        if (map.containsKey(uuid)) {
            detailBean = map.get(uuid);
        }
        return detailBean;
    }

    /**
     * 直连 新sdk 获取更新状态管理类(查询)
     */
    public UpdateStatusUser getNewSnCacheUpdateStatusUserBean(String uuid) {
        UpdateStatusUser mUpdateStatusUserBean = null;
        if (newSnCacheMap.containsKey(uuid)) {
            mUpdateStatusUserBean = newSnCacheMap.get(uuid);
        }
        return mUpdateStatusUserBean;
    }


    /**
     * Builds a fresh tracker with no callback and does not cache it, unlike the three-argument
     * overload.
     */
    public UpdateStatusUser getUpdateStatusUser(String uuid, DetailBean detailBean) {
        return new UpdateStatusUser(uuid, detailBean);
    }

    /**
     * 直连 新sdk 获取更新状态管理类(添加)
     */
    public UpdateStatusUser getUpdateStatusUser(String uuid, DetailBean detailBean, DevSetInterface.GetUpgradeStateBeanCallBack callback) {
        // On a repeat call for a known serial only the callback is swapped; the passed detailBean
        // is ignored and the tracker keeps the record it was first built with.
        UpdateStatusUser user;
        if (!newSnCacheMap.containsKey(uuid)) {
            user = new UpdateStatusUser(uuid, detailBean, callback);
            newSnCacheMap.put(uuid, user);
        } else {
            LogUtil.i("PointFirmHelper", "多进宫.....");
            user = getNewSnCacheUpdateStatusUserBean(uuid);
            user.setCallback(callback);
        }
        return user;
    }


    /**
     * Per-serial upgrade tracker; it also acts as the tunnel listener for the old SDK path,
     * filtering pushed messages by its own serial.
     */
    public static class UpdateStatusUser implements IMNEtsTunnelFace {

        /**
         * 需要升级固件的设备sn
         */
        String sn;
        /**
         * Shared with the manager's map when callers pass the record from getSnToDevFirmPoint, so
         * stamps written here show up there.
         */
        DetailBean detailBean;
        /**
         * Read on the main thread in getNewUpdateStatusData; may be replaced by setCallback or
         * cleared by onDestroy at any time.
         */
        DevSetInterface.GetUpgradeStateBeanCallBack callback;


        public UpdateStatusUser(String sn, DetailBean detailBean) {
            this.sn = sn;
            this.detailBean = detailBean;
        }

        public UpdateStatusUser(String sn, DetailBean detailBean, DevSetInterface.GetUpgradeStateBeanCallBack callback) {
            this.sn = sn;
            this.detailBean = detailBean;
            this.callback = callback;
        }

        public void setCallback(DevSetInterface.GetUpgradeStateBeanCallBack callback) {
            this.callback = callback;
        }

        /**
         * Only drops the callback; polling already scheduled keeps running and still updates
         * detailBean and reports results.
         */
        public void onDestroy() {
            this.callback = null;
        }


        /**
         * 旧 获取更新状态(监听)
         */
        public void getOldUpdateStatusData() {
            // Nothing here unregisters the tracker, so it keeps receiving tunnel messages after
            // the upgrade ends.
            MNEtsTtunelProcessor.getInstance().register(this);
        }

        /**
         * 旧sdk  固件升级信息状态管理类
         */
        @Override
        public void OnEtsTunnel(String uuid, String message, int i) {
            // Parse or null errors are swallowed, so one malformed message does not break the
            // tunnel listener.
            try {
                // The tunnel delivers every device's messages to every registered listener; only
                // this tracker's serial is handled.
                if (uuid.equals(sn)) {
                    UpFirmCallbackBean upFirmCallbackBean = new Gson().fromJson(message, UpFirmCallbackBean.class);
                    int id = upFirmCallbackBean.getId();
                    // Only messages whose id is 192 are treated as upgrade-state messages; any
                    // other id is dropped.
                    if (id != 192) {
                        return;
                    }
                    LogUtil.i("PointFirmHelper", "固件升级 管理类 OnEtsTunnel==》" + message);
                    // A message reporting a false result is logged but changes no state.
                    if (upFirmCallbackBean.isResult()) {
                        refreshUi2(upFirmCallbackBean, uuid);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private synchronized void refreshUi2(final UpFirmCallbackBean upFirmCallbackBean, String uuid) {
            // Posted to the main thread because it touches HomeActivity and the UI tip caches.
            BaseApplication.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String state = upFirmCallbackBean.getParams().getState();
                    LogUtil.i("PointFirmHelper", "管理类 refreshUi2" + state);
                    // Preparing and Downloading are accepted without effect; only Upgrading and
                    // the terminal states change the record.
                    if ("Preparing".equals(state) || "Downloading".equals(state)) {
                    } else if ("Upgrading".equals(state)) {
                        int staProgress = upFirmCallbackBean.getParams().getProgress();
                        // Progress 0 while Upgrading marks the moment timing starts, as a
                        // wall-clock timestamp rather than a duration.
                        if (0 == staProgress) {
                            //记录下载超时就是从这开始的(记录固件下载的时间)
                            detailBean.setDownload_firmware_time(System.currentTimeMillis());
                        }
                        // Reaching 100 here is treated exactly like Succeeded: caches cleared,
                        // result true, timestamp stored, list refreshed and record reported.
                        if (100 == staProgress) {
                            LogUtil.i("PointFirmHelper", "管理类 固件升级 Upgrading 100 ");
                            clearDevFirmTipCache(uuid);
                            if (detailBean != null) {
                                detailBean.setResult(true);
                                //记录当前时间(记录升级总时间)
                                detailBean.setUpgrade_total_time(System.currentTimeMillis());
                            }
                            if (HomeActivity.getInstance() != null) {
                                HomeActivity.getInstance().refresh(0);
                            }
                            new PointFirmHelper().setPointFirmData(sn, detailBean);
                        }
                    } else if ("Succeeded".equals(state)) {
                        // A device may report Succeeded after an earlier Upgrading 100, which
                        // would report the record a second time.
                        LogUtil.i("PointFirmHelper", "管理类 固件升级 Succeeded");
                        clearDevFirmTipCache(uuid);
                        if (detailBean != null) {
                            detailBean.setResult(true);
                            //记录当前时间(记录升级总时间)
                            detailBean.setUpgrade_total_time(System.currentTimeMillis());
                        }
                        if (HomeActivity.getInstance() != null) {
                            HomeActivity.getInstance().refresh(0);
                        }
                        new PointFirmHelper().setPointFirmData(sn, detailBean);
                    }

                    // Checked separately from the chain above; for Preparing, Downloading,
                    // Upgrading or Succeeded failStatus returns false, so this runs only for the
                    // five failure names.
                    if (state != null && failStatus(state)) {
                        LogUtil.i("PointFirmHelper", "管理类 固件升级 升级失败");
                        clearDevFirmTipCache(uuid);
                        detailBean.setResult(false);
                        if (HomeActivity.getInstance() != null) {
                            HomeActivity.getInstance().refresh(0);
                        }
                        new PointFirmHelper().setPointFirmData(sn, detailBean);
                    }
                }
            });
        }

        /**
         * Clears the pending timer task and the clicked-tip entry for the serial, then re-adds the
         * serial to the tip list under the id derived from it.
         */
        private void clearDevFirmTipCache(String uuid) {
            DevListMapTimerTaskManager.getInstance().removeTask(uuid);
            TipClickDevListMapTools.getInstance().removeSn(uuid);
            String id = TipDevListMapTools.getId(uuid);
            TipDevListMapTools.getInstance().add(id, uuid);
        }

        private boolean failStatus(String state) {
            // Matching is exact and case-sensitive; any state outside these five names and the
            // handled ones is ignored.
            String[] sArr = new String[]{"Invalid", "Failed", "Cancelled", "NotEnoughMemory", "FileUnmatch"};
            for (String s : sArr) {
                if (state.equals(s)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 直连 新 sdk
         */
        public synchronized void getNewUpdateStatusData(final String uuid) {
            // The native query blocks, so it runs on the pool; results go back to the main thread
            // through mainHandler.
            BaseApplication.threadPool.execute(() -> {
                UpgradeStateBean bean = null;
                try {
                    LogUtil.i("PointFirmHelper", "newSDK getUpgradeState : 请求----》");
                    // An empty or null result leaves bean null, which the posted block treats as a
                    // failed query and polls again.
                    String optionsResult = MNJni.GetUpgradeState(uuid, 10);
                    LogUtil.i("PointFirmHelper", "newSDK optionsResult : " + optionsResult);
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("PointFirmHelper", "newSDK 设备升级进度 : " + optionsResult);
                        bean = new Gson().fromJson(optionsResult, UpgradeStateBean.class);
                    }
                    // Copied into an effectively final local so the lambda below can capture it.
                    UpgradeStateBean finalBean = bean;
                    BaseApplication.mainHandler.post(() -> {
                        // A null bean, a false result or missing params counts as a failed query
                        // and triggers an immediate new poll, so polling continues until a state
                        // below stops it.
                        if (finalBean != null && finalBean.isResult() && finalBean.getParams() != null) {
                            try {
                                // Read once into a local so a concurrent onDestroy cannot null it
                                // between the check and the call; exceptions from the callback are
                                // caught so state handling still runs.
                                DevSetInterface.GetUpgradeStateBeanCallBack callback = this.callback;
                                if (callback != null) {
                                    callback.onGetUpgradeStateBeanBack(finalBean, uuid);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            int staProgress = finalBean.getParams().getProgress();
                            String state = finalBean.getParams().getState();
                            LogUtil.i("PointFirmHelper", "newSDK getUpgradeState : " + state + " , " + staProgress);
                            // Preparing or an empty state keeps polling only while the clicked-tip
                            // cache still holds this serial; once the tip is dismissed and
                            // removed, polling stops.
                            if ("Preparing".equals(state) || "".equals(state)) {
                                //取消弹窗后 定时查询不需要执行
                                if (TipClickDevListMapTools.getInstance().getSn(uuid) != null) {
                                    getNewUpdateStatusData(uuid);
                                }
                            } else if ("Downloading".equals(state)) {
                                // Downloading always polls again, with no tip check.
                                getNewUpdateStatusData(uuid);
                            } else if ("Upgrading".equals(state)) {
                                // Example: Upgrading at 0 stamps the download time, then falls to
                                // the else below and polls again; Upgrading at 40 only polls
                                // again.
                                if (staProgress == 0) {
                                    //记录下载超时就是从这开始的(记录固件下载的时间)
                                    detailBean.setDownload_firmware_time(System.currentTimeMillis());
                                }

                                // At 100 polling stops: the record gets the total-time stamp and
                                // result true and is reported, and the tip caches and device list
                                // are refreshed.
                                if (staProgress == 100) {
                                    LogUtil.i("PointFirmHelper", "newSDK getUpgradeState : Upgrading  staProgress == 100");
                                    //记录当前时间(记录升级总时间)
                                    detailBean.setUpgrade_total_time(System.currentTimeMillis());
                                    detailBean.setResult(true);
                                    new PointFirmHelper().setPointFirmData(uuid, detailBean);

                                    // Unlike clearDevFirmTipCache, the timer task is not removed
                                    // on this path.
                                    TipClickDevListMapTools.getInstance().removeSn(uuid);
                                    String id = TipDevListMapTools.getId(uuid);
                                    TipDevListMapTools.getInstance().add(id, uuid);
                                    if (HomeActivity.getInstance() != null && HomeActivity.getInstance().getAllFragment() != null) {
                                        HomeActivity.getInstance().getAllFragment().deviceStateChanged();
                                    }
                                } else {
                                    // Each re-poll submits a new task and returns at once, so
                                    // repeated polling does not deepen the stack.
                                    getNewUpdateStatusData(uuid);
                                }
                            } else if ("Succeeded".equals(state)) {
                                LogUtil.i("PointFirmHelper", "newSDK getUpgradeState :  Succeeded");
                                //记录当前时间(记录升级总时间)
                                detailBean.setUpgrade_total_time(System.currentTimeMillis());
                                detailBean.setResult(true);
                                new PointFirmHelper().setPointFirmData(uuid, detailBean);
                                TipClickDevListMapTools.getInstance().removeSn(uuid);
                                String id = TipDevListMapTools.getId(uuid);
                                TipDevListMapTools.getInstance().add(id, uuid);
                                if (HomeActivity.getInstance() != null && HomeActivity.getInstance().getAllFragment() != null) {
                                    HomeActivity.getInstance().getAllFragment().deviceStateChanged();
                                }

                            } else if (failStatus(state)) {
                                // A failure stops polling; the total-time stamp is not written, so
                                // it keeps any earlier value.
                                LogUtil.i("PointFirmHelper", "newSDK getUpgradeState :  升级失败");
                                //记录升级结果
                                detailBean.setResult(false);
                                new PointFirmHelper().setPointFirmData(uuid, detailBean);
                            }
                        } else {
                            //如果查询结果失败 继续查询
                            getNewUpdateStatusData(uuid);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while querying or parsing schedules another poll through the
                    // main thread instead of ending the tracking.
                    BaseApplication.mainHandler.post(() -> getNewUpdateStatusData(uuid));

                }
            });
        }


    }

    /**
     * Plain statistics record for one device's upgrade; time fields hold timestamps from
     * System.currentTimeMillis where this class sets them, and result stays false until a success
     * path sets it.
     */
    public static class DetailBean {
        /**
         * 点击升级 总时间
         */
        long click_upgrade_time;
        /**
         * 点击升级 立即升级 时间
         */
        long click_upgrade_now_time;

        /**
         * 点击升级 位置（从哪号按钮点击升级）
         */
        String click_upgrade_position;
        /**
         * 固件下载 时间
         */
        long download_firmware_time;
        /**
         * 设备升级 总时间
         */
        long upgrade_total_time;
        /**
         * 升级前版本
         */
        String old_version;
        /**
         * 目标版本
         */
        String target_version;
        /**
         * 最终版本（升级完成后的版本）
         */
        String after_upgrade_version;
        /**
         * 升级结果
         */
        boolean result;

        public long getClick_upgrade_time() {
            return click_upgrade_time;
        }

        public void setClick_upgrade_time(long click_upgrade_time) {
            this.click_upgrade_time = click_upgrade_time;
        }

        public String getClick_upgrade_position() {
            return click_upgrade_position;
        }

        public void setClick_upgrade_position(String click_upgrade_position) {
            this.click_upgrade_position = click_upgrade_position;
        }

        public long getClick_upgrade_now_time() {
            return click_upgrade_now_time;
        }

        public void setClick_upgrade_now_time(long click_upgrade_now_time) {
            this.click_upgrade_now_time = click_upgrade_now_time;
        }

        public long getDownload_firmware_time() {
            return download_firmware_time;
        }

        public void setDownload_firmware_time(long download_firmware_time) {
            this.download_firmware_time = download_firmware_time;
        }

        public long getUpgrade_total_time() {
            return upgrade_total_time;
        }

        public void setUpgrade_total_time(long upgrade_total_time) {
            this.upgrade_total_time = upgrade_total_time;
        }

        public String getOld_version() {
            return old_version;
        }

        public void setOld_version(String old_version) {
            this.old_version = old_version;
        }

        public String getTarget_version() {
            return target_version;
        }

        public void setTarget_version(String target_version) {
            this.target_version = target_version;
        }

        public String getAfter_upgrade_version() {
            return after_upgrade_version;
        }

        public void setAfter_upgrade_version(String after_upgrade_version) {
            this.after_upgrade_version = after_upgrade_version;
        }

        public boolean isResult() {
            return result;
        }

        /**
         * Written true by the 100-percent and Succeeded paths and false by the failure paths, just
         * before the record is passed to PointFirmHelper.
         */
        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
