/*
 * Single shared instance that owns an MTimerTask with itself as the timer listener, and declares
 * callback interfaces for battery and Wi-Fi signal results.
 */
package com.dortavio.camera.tools;

import com.dev.config.DevPowerManager;
import com.dev.config.DeviceBaseInfoManager;
import com.dev.config.bean.DeviceBatteryBean;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.widget.MTimerTask;

public class LiveTimingTaskManager implements MTimerTask.OnTimerListener {
    private MTimerTask mTimer;
    private DeviceBaseInfoManager baseInfoManager;
    private DevPowerManager powerManager;
    private PowerSignalListaner powerlistaner;
    private WifiSignalListaner wifilistaner;
    private String mSn;

    private LiveTimingTaskManager() {
        // The timer reports back to this instance through OnTimerRun and OnTimerFinished.
        mTimer = new MTimerTask(this);
    }

    /**
     * Holder class, so the instance and its timer are built on the first getInstance call and only
     * once.
     */
    private static class Factory {
        private static LiveTimingTaskManager INSTANCE = new LiveTimingTaskManager();
    }

    public static LiveTimingTaskManager getInstance() {
        return LiveTimingTaskManager.Factory.INSTANCE;
    }


    public void startTask(String deviceID) {
    }

    public void addWifiSignalTask(WifiSignalListaner listaner) {
    }

    public void addPowerSignalTask(PowerSignalListaner listaner) {
    }

    @Override
    public void OnTimerRun() {

    }

    @Override
    public void OnTimerFinished() {

    }

    public void stopTask() {
    }

    public void destory() {
    }


    //----------------------------------------- 接口

    public interface PowerSignalListaner {
        void onPowerSignalBack(DeviceBatteryBean listaner);
    }

    /**
     * Wi-Fi counterpart of PowerSignalListaner, receiving a WifiSignBean.
     */
    public interface WifiSignalListaner {
        void onWifiSignalBack(WifiSignBean wifiSignal);
    }


}
