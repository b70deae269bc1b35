/*
 * Packs three recording switches into one int as bit flags (1, 2 and 4). Each setter turns one bit
 * on or off and leaves the other bits unchanged; each getter tests one bit.
 */
package com.dortavio.camera.tools;

/**
 *文件名: TFCardVideoManager
 * 描述: TF卡录像检测 工具类
 *
 */
public class TFCardVideoManager {

    /** 普通录像 **/
    public static int Ordinary_video = 1;

    /** 动检监控 **/
    public static int Dynamic_monitoring = 2;

    /** 人脸报警 **/
    public static int Face_alarm = 4;

    /** 设置普通录像 **/
    public static int setOrdinaryVideoSwitch(int vType, boolean isOpen) {
        // Example: vType 5 means ordinary plus face. setDynamicMonitoringSwitch(5, true) gives 7,
        // setOrdinaryVideoSwitch(7, false) gives 6, and getFaceAlarmSwitch(6) is true.
        return isOpen ? (vType | Ordinary_video) : (vType & ~Ordinary_video);
    }

    /** 设置动检监控 **/
    public static int setDynamicMonitoringSwitch(int vType, boolean isOpen) {
        return isOpen ? (vType | Dynamic_monitoring) : (vType & ~Dynamic_monitoring);
    }

    /** 设置人脸报警 **/
    public static int setFaceAlarmSwitch(int vType, boolean isOpen) {
        return isOpen ? (vType | Face_alarm) : (vType & ~Face_alarm);
    }

    /** 查询普通录像是否开启 **/
    public static boolean getOrdinaryVideoSwitch(int vType) {
        return (vType & Ordinary_video) == Ordinary_video;
    }

    /** 查询动检监控是否开启 **/
    public static boolean getDynamicMonitoringSwitch(int vType) {
        return (vType & Dynamic_monitoring) == Dynamic_monitoring;
    }

    /** 查询人脸报警是否开启 **/
    public static boolean getFaceAlarmSwitch(int vType) {
        return (vType & Face_alarm) == Face_alarm;
    }
}
