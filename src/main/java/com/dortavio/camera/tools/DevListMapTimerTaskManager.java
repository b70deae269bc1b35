/*
 * Keeps one MTimerTask per device serial in a ConcurrentHashMap and records the same membership in
 * SharedPreferUtils under "appFirmTask", keyed by serial. The value there is the serial while a
 * task exists and an empty string after removal.
 */
package com.dortavio.camera.tools;

import com.dortavio.camera.utils.PointDevUpFirmManager;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.widget.MTimerTask;

import java.util.concurrent.ConcurrentHashMap;

public class DevListMapTimerTaskManager {
    private  ConcurrentHashMap<String, MTimerTask> timerTaskMap = new ConcurrentHashMap<>();


    private static class Factory {
        private static DevListMapTimerTaskManager devMtimerManager = new DevListMapTimerTaskManager();
    }

    public static DevListMapTimerTaskManager getInstance() {
        return Factory.devMtimerManager;
    }

    private DevListMapTimerTaskManager() {
    }


    public void addTimerTask(String devSn){
        // An existing task is kept, and preferences are written only when a new task is added.
        if (!timerTaskMap.containsKey(devSn)){
            timerTaskMap.put(devSn,new MTimerTask());
            SharedPreferUtils.write("appFirmTask" ,devSn ,devSn);
        }
    }

    public void removeTask(String devSn){
        if (timerTaskMap.containsKey(devSn)){
            // Stops the task's pending delayed post before dropping it from the map.
            timerTaskMap.get(devSn).stopPostDelay();
            timerTaskMap.remove(devSn);
            // Writes an empty string instead of removing the key.
            SharedPreferUtils.write("appFirmTask" ,devSn ,"");

        }
    }


    /**
     * Calls stopTimeoutDelay on the found task with detailBean before returning it, and returns
     * null when the serial has no task.
     */
    public MTimerTask getTimerTask(String devSn, PointDevUpFirmManager.DetailBean detailBean){
        if (timerTaskMap.containsKey(devSn)){
            MTimerTask task = timerTaskMap.get(devSn);
            task.stopTimeoutDelay(devSn,detailBean);
            return  task;
        }
        return null;
    }

}
