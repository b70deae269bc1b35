/*
 * Static helpers that bring up a native device link for a serial id through MNJni and record that
 * id in Constants.DEVLIST. Both methods lock on DEVLIST, query the link status and act on it. For
 * no session they link, for a failed session they destroy and relink, and for linking or linked
 * they only log. goLink does nothing when AppStatusManager.activeCount is 0. setDestoryToLink
 * skips that check and also destroys before linking when no session exists. Exceptions from either
 * path are printed and swallowed, so callers get no failure signal.
 */
package com.prilalix.views;

import RENVERA.MNJni;

import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

public class StartdevLive {

    private static final String TAG = "StartdevLive";

    public static void goLink(String sn_id, boolean sharemode) {
        try {

            // Holding the DEVLIST lock serializes the status check, the link call and the list
            // insertion across both methods.
            synchronized (Constants.DEVLIST) {

                LogUtil.i(TAG, "startLinkToDevice  PrilaLixSdkLinkToDevice snList.size::::: goLink");
                // With AppStatusManager.activeCount at 0, no link is attempted.
                if (AppStatusManager.activeCount == 0) {
                    return;
                }

                // The native status is compared with enum ordinals, so the enum's declaration
                // order must match the native codes; each branch queries the status again, so a
                // change between queries can select a later branch or none.
                if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) { //取通道状态
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + sharemode + ", 去连接设备...");
                    MNJni.LinkToDevice(sn_id, sharemode);//去连接设备
                    // The contains check keeps each id in DEVLIST at most once.
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn_id)) {
                        Constants.DEVLIST.add(sn_id);
                    }
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_LINKING");
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                    LogUtil.i(TAG, "startLinkToDevice MNP2P_SESSION_STATUS_LINKED" + sn_id);
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + sharemode + ", 去连接设备...");
                    // The failed session is destroyed before a new link is opened for the same id.
                    MNJni.DestroyLink(sn_id); //销毁原来的Link
                    MNJni.LinkToDevice(sn_id, sharemode); //打开新的Link
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn_id)) {
                        Constants.DEVLIST.add(sn_id);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //销毁连接并创建连接
    public static void setDestoryToLink(String sn_id, boolean sharemode) {
        // Same status handling as goLink, but with no activeCount check and an extra DestroyLink
        // before linking when no session exists.
        try {

            synchronized (Constants.DEVLIST) {

                LogUtil.i(TAG, "startLinkToDevice  PrilaLixSdkLinkToDevice snList.size::::: setDestoryToLink");
                if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) { //取通道状态
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_UNEXIST， isShareDev = ：" + sharemode + ", 去连接设备...");
                    // DestroyLink runs even though no session is reported, so linking always
                    // starts from a torn-down state.
                    MNJni.DestroyLink(sn_id); //销毁原来的Link
                    MNJni.LinkToDevice(sn_id, sharemode);//去连接设备
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn_id)) {
                        Constants.DEVLIST.add(sn_id);
                    }
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_LINKING");
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {
                    LogUtil.i(TAG, "startLinkToDevice MNP2P_SESSION_STATUS_LINKED" + sn_id);
                } else if (MNJni.GetDeviceLinkStatus(sn_id) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                    LogUtil.WriteLog(TAG, sn_id, "startLinkToDevice 连接状态 == MNP2P_SESSION_STATUS_FAILED， isShareDev = ：" + sharemode + ", 去连接设备...");
                    MNJni.DestroyLink(sn_id); //销毁原来的Link
                    MNJni.LinkToDevice(sn_id, sharemode); //打开新的Link
                    if (Constants.DEVLIST != null && !Constants.DEVLIST.contains(sn_id)) {
                        Constants.DEVLIST.add(sn_id);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
