/*
 * Builds JSON request strings, each with a method, params and a fixed numeric id, and passes each
 * one with a device serial to MNJni.RequestWithMsgTunnel. getDayNightColor, setDayNightColor and
 * setMirror send on the caller's thread. The other methods submit the send to
 * BaseApplication.threadPool, so they return before the request goes out. Arguments are
 * concatenated into the JSON text without escaping.
 */
package com.dortavio.camera.tools;

import RENVERA.MNJni;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class ConfigManager {

    public static void getDayNightColor(String deviceId) {
        // Sent on the caller's thread with id 300; the matching set request uses 301.
        String getDayNightColor = "{\"id\":300,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\"}}";
        MNJni.RequestWithMsgTunnel(deviceId, getDayNightColor);
    }
    public static void setDayNightColor(String deviceId, int table) {
        // The int goes in bare, so table=2 yields "table":2.
        String setDayNightColor = "{\"id\":301,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\",\"table\":" + table + "}}";
        MNJni.RequestWithMsgTunnel(deviceId, setDayNightColor);
    }


    /**
     * Sets the Mirror option with id 158.
     */
    public static void setMirror(String deviceId, boolean table) {
        // Concatenating a boolean writes the JSON literal true or false.
        String setMirror = "{\"id\":158,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":" + table + "}}";

        MNJni.RequestWithMsgTunnel(deviceId, setMirror);
    }

    public static void setMotionDetect(String devSn, boolean enable) {
        // Unlike the VideoInOptions requests, this one has no channel field and carries a fixed
        // session value and an empty options string.
        String setDynictrue = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MotionDetect[0].Enable\",\"table\":" + enable + ",\"options\":\"\"},\"session\":1688997190,\"id\":400}";

        // The strings are built before the task is queued, so the worker only performs the send.
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(devSn, setDynictrue);
            }
        });
    }

    public static void setCamOfflinePrompt(String devSn, boolean enable) {
        // Toggles the config key WirelessStatus.CannotConnectAP.EventHandler.VoiceEnable on
        // channel 0, with id 303.
        String setP = "{\"id\":303,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"WirelessStatus.CannotConnectAP.EventHandler.VoiceEnable\",\"table\":" + enable +"}}";

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(devSn, setP);
            }
        });
    }

    public static void setAlarmCloudRecord(String devSn, boolean enable) {
        String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":" + enable + ",\"options\":\"\"},\"id\":152}";

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(devSn, setMNAlarmCloudRecord);
            }
        });
    }


    public static void wirelessPairStart(String deviceId) {
        // Start and Stop use the same method and differ only in the action value and in their ids,
        // 4001 and 4002.
        String wirelessPairStart = "{ \"id\":4001,\"method\":\"netApp.wirelessPair\",\"params\":{\"action\":\"Start\"}}";
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, wirelessPairStart);
            }
        });
    }

    public static void wirelessPairStop(String deviceId) {
        String wirelessPairStop = "{ \"id\":4002,\"method\":\"netApp.wirelessPair\",\"params\":{\"action\":\"Stop\"}}";
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, wirelessPairStop);
            }
        });
    }


    public static void getRemoteAndDeviceStatus( String deviceId) {
        String remoteDeviceConfig = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"RemoteDevice\"},\"session\":1,\"id\":4004}";
        String remoteDeviceStatus = "{\"id\":4003,\"method\":\"netApp.getRemoteDeviceStatus\",\"session\":1,\"params\":\"\"}";
        // system.multicall wraps two complete requests, ids 4004 and 4003, in one message with
        // outer id 4000, so a single tunnel call carries both.
        String getRemoteAndDeviceSta = "{\"id\":4000,\"method\":\"system.multicall\",\"params\":[ " + remoteDeviceConfig + "," + remoteDeviceStatus + "]}";

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, getRemoteAndDeviceSta);
            }
        });
    }

    public static void getRemoteDevice( String deviceId) {
        // Identical to the first inner request of getRemoteAndDeviceStatus, id 4004, but sent
        // alone.
        String getRemoteDevice = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"RemoteDevice\"},\"session\":1,\"id\":4004}";
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, getRemoteDevice);
            }
        });
    }

    public static void removeRemoteDeviceStatus(String deviceId,String channel) {
        // The channel is placed inside quotes as the deviceID string, and the request is logged
        // before it is queued.
        String removeRemoteDeviceStatus = "{\"id\":4005,\"method\":\"RemoteDeviceManager.erase\",\"params\":{\"deviceID\":\"" + channel + "\"}}";
        LogUtil.i("ConfigManager", "removeRemoteDeviceStatus : " + removeRemoteDeviceStatus);

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, removeRemoteDeviceStatus);
            }
        });
    }



    public static void changeDeviceChannel(String deviceId, String oldChannel, int newChanne) {
        // oldChannel goes in quoted and newChanne goes in bare, so "3" and 5 yield
        // "device":"3","newChannel":5.
        String changeDeviceChannel = "{\"id\":4006,\"method\":\"RemoteDeviceManager.changeDeviceChannel\",\"params\":{\"device\":\"" + oldChannel + "\",\"newChannel\":" + newChanne + "}}";
        LogUtil.i("ConfigManager", "changeDeviceChannel : " + changeDeviceChannel);

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, changeDeviceChannel);
            }
        });
    }

    public static void getWorkModeMode(String deviceId) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Id 4100 reads WorkMode.Mode; setWorkModeMode writes the same key with id 4101.
                MNJni.RequestWithMsgTunnel(deviceId, "{\"id\":4100,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"WorkMode.Mode\"}}");
            }
        });
    }


    public static void setWorkModeMode(String deviceId, String mode) {
        // mode is sent as a quoted JSON string.
        String setWorkMode = "{\"id\":4101,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"WorkMode.Mode\",\"table\":\"" + mode + "\"}}";
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(deviceId, setWorkMode);
            }
        });
    }

}
