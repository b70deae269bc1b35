/*
 * Sends storage and system requests as JSON strings with a device serial to
 * MNJni.RequestWithMsgTunnel. getDeviceName, tfCardInit and getRtspSupport send on the caller's
 * thread. formatPatition and reboot submit the send to BaseApplication.threadPool and return
 * before it runs.
 */
package com.dortavio.camera.tools;

import RENVERA.MNJni;

import com.dortavio.camera.BaseApplication;

public class DevStorageManager {

    /**
     * Matches the id inside the formatPatition request.
     */
    public static final int FORMAT_SD_CARD_ID = 3000;

    public static void getDeviceName(String devSn) {
        MNJni.RequestWithMsgTunnel(devSn,"{\"method\":\"storage.getDeviceNames\",\"params\":null,\"id\":190}");
    }

    public static void formatPatition(String devSn, String pointer) {
        // pointer is inserted without quotes, so it must already be valid JSON value text such as
        // a number; part is fixed at 0.
        String setP = "{\"method\":\"devStorage.formatPatition\",\"params\":{\"pointer\" : " + pointer + ",\"part\" : 0},\"session\":524068813,\"id\":3000}";

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                MNJni.RequestWithMsgTunnel(devSn, setP);
            }
        });
    }



    public static void tfCardInit(String devSn) {
        // Same method as getRtspSupport, asking for SDcardInit with id 3010 where that one asks
        // for SupportRtsp with id 3110.
        MNJni.RequestWithMsgTunnel(devSn,"{\"id\":3010,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SDcardInit\"}}");
    }



    public static void getRtspSupport(String devSn) {
        MNJni.RequestWithMsgTunnel(devSn,"{\"id\":3110,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportRtsp\"}}");
    }

    public static void reboot(String devSn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Id 193, sent from the pool thread.
                MNJni.RequestWithMsgTunnel(devSn, "{\"id\":193,\"method\":\"magicBox.reboot\",\"params\":null}");

            }
        });
    }
}
