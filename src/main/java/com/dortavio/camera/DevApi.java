/*
 * Holds the request strings the app sends to a camera, each a JSON object with an id, a method
 * name and params, plus two shared string maps. Most fields are fixed literals read directly by
 * other code; setOldPushLevel is the one builder, splicing an int into a MotionPushLevel write.
 * Most reads use configManager.getConfig or magicBox.getProductDefinition with a config name,
 * writes use configManager.setConfig with the new value under table, and paired on/off or level
 * variants differ only in that table value. Nothing here sends a request, parses a reply or orders
 * calls.
 */
package com.dortavio.camera;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Only static members, so callers use DevApi.field with no instance; all fields except three are
 * non-final, so the value read at send time is whatever was last assigned.
 */
public class DevApi {
    /**
     * This and the next field are plain tokens, not JSON requests like the fields below.
     */
    public static String HJZLOG = "HJZ2022";
    public static String LogHjzConfig = "HJZ-LOW";

    /**
     * Four product-definition queries: each sends magicBox.getProductDefinition and differs only
     * in id and params.name, so another capability query follows the same shape with its own name.
     */
    public static String getWState = "{\"id\":612,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"WhiteLight\"}}";
    public static String getPoliceLight = "{\"id\":618,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportPoliceLight\"}}";
    public static String getWChePai = "{\"id\":616,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportPlateMode\"}}";
    public static String getAlertMode = "{\"id\":617,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SupportAlertMode\"}}";

    /**
     * Declared final, so it cannot be reassigned; it calls the WorkMode.Mode method directly
     * instead of going through configManager.setConfig as setWorkMode does.
     */
    public static final String WorkModeMode = "{\"id\":2000,\"method\":\"WorkMode.Mode\",\"params\":{\"Mode\":\"LowMode\",\"LowPercent\":15,\"NormalPercent\":25,\"RtcTime\":3600}}";

    /**
     * Shared map that threads can read and write concurrently without extra locking; as a
     * ConcurrentHashMap it rejects null keys and null values with a NullPointerException.
     */
    public static ConcurrentHashMap<String, String> devOnlineIsLiveHashMap = new ConcurrentHashMap<>();
    /**
     * A second map of the same kind, held apart from devOnlineIsLiveHashMap; the same null rule
     * applies.
     */
    public static ConcurrentHashMap<String, String> lowDevHashMap = new ConcurrentHashMap<>();
    /**
     * Here params is an empty string rather than an object or null, and id comes last;
     * getUpdateStatus uses the same form.
     */
    public static String getNetType = "{\"method\":\"netApp.getNetInterfaces\",\"params\":\"\",\"id\":182}";

    //保活命令
    public static String keeplives = "{\"id\":18,\"method\":\"magicBox.keepalive\",\"params\":{}}";
    /**
     * Same text as keeplives, id 18 included, so either field sends an identical keepalive.
     */
    public static String keeplive = "{\"id\":18,\"method\":\"magicBox.keepalive\",\"params\":{}}";
    //重置命令
    public static String setReDevNet = "{\"id\":111,\"method\":\"configManager.restore\",\"params\":{\"names\":[\"/\"]}}";
    //夏令时开关命令 关
    public static String switchSummerTime = "{\"id\":102,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTEnable\",\"table\":false}}";
    //夏令时开关命令 开
    public static String switchSummerTimef = "{\"id\":102,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"Locales.DSTEnable\",\"table\":true}}";
    //倒装命令 开
    public static String downOne = "{\"id\":412,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\",\"table\":true,\"options\":\"\"}}";
    //倒装命令 关
    public static String topOne = "{\"id\":411,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\",\"table\":false,\"options\":\"\"}}";
    //获取倒装状态
    public static String getFlip = "{\"id\":410,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Flip\"}}";
    //获取音量
    public static String getVolume = "{\"id\":187,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"AudioOutputVolume\"}}";
    //获取云存储是否开启 图片报警
    public static String getMNAlarmCloudPic = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MNAlarmCloudPic\"},\"id\":189}";
    //关闭云存储是否开启 视频报警
    public static String setMNAlarmCloudRecord = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord[0].Enable\",\"table\":false,\"options\":\"\"},\"id\":152}";
    //关闭云存储是否开启 图片报警
    public static String setMNAlarmCloudPicClosed = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNAlarmCloudPic[0].Enable\",\"table\":false,\"options\":\"\"},\"id\":159}";
    //获取云存储是否开启 视频报警
    public static String getMNAlarmCloudRecord = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MNAlarmCloudRecord\"},\"id\":188}";
    //获取时区
    public static String getMyZone = "{\"id\":155,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"NTP\"}} ";
    //获取语言
    public static String getMyLan = "{\"id\":153,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"Language\"}}";
    //删除设备
    public static String getDelDevice = "{\"method\":\"system.multicall\",\"params\":[{\"id\":152,\"method\":\"add_setout_btn_check_pre\",\"params\":{\"names\":[\"WLan\"],\"options\":null}}],\"id\":65}";
    //获取是否设置了SD卡
    public static String getHaveSDCard = "{\"method\":\"storage.getDeviceNames\",\"params\":null,\"id\":190}";
    //获取摄像头是否支持sd卡
    public static String getSupportSDCard = "{\"id\":189,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"IsLocalStore\"}}";
    /**
     * Reads the whole Locales config on channel 0, the parent of the Locales.DSTEnable entry that
     * switchSummerTime and switchSummerTimef write.
     */
    public static String getSummerTime = "{\"id\":101,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"Locales\"}}";
    //WIFI热点获取
    public static String getSSID = "{\"id\":161,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"WLan\"}}";
    //获取录像配置
    public static String getTF = "{\"id\":1620,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"Record\"}}";
    //获取镜像
    public static String getP = "{\"id\":157,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions\"}}";
    //镜像设置
    public static String setP1 = "{\"id\":158,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":true}}";
    /**
     * Mirror off; setP1 above is the same request with table true, and both use id 158, so only
     * table tells them apart.
     */
    public static String setP = "{\"id\":158,\"method\":\"configManager.setConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].Mirror\",\"table\":false}}";
    //关闭唤醒报警
    public static final String setMNWakeAlarm = "{\"id\":4111, \"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MNWakeAlarm.Enable\",\"table\":false}}";
    //获取是否休眠模式
    public static final String getMNWakeAlarm = "{\"id\":4110, \"method\":\"configManager.getConfig\", \"params\":{ \"name\":\"MNWakeAlarm.Enable\"}}";

    //获取PIRS配置
    public static String getPIRSCfg = "{\"id\":701,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"Pirs\"}}";
    //声光
    public static String getVw = "{\"id\":3333,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"AcoustoopticMode\"}}";
    /**
     * Writes 1 to AlertLink.WhiteLightFlash inside the AcoustoopticMode config that getVw reads.
     */
    public static String setAlarmAction = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.AlertLink.WhiteLightFlash\",\"table\":1},\"id\":3336}";
    /**
     * setVw0 to setVw5 all share id 3334 and differ only in the number written to
     * AcoustoopticMode.Mode, 0 through 5; a caller picks the field matching the wanted mode
     * number.
     */
    public static String setVw0 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":0},\"id\":3334}";
    public static String setVw1 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":1},\"id\":3334}";
    public static String setVw2 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":2},\"id\":3334}";
    public static String setVw3 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":3},\"id\":3334}";
    public static String setVw4 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":4},\"id\":3334}";
    public static String setVw5 = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"AcoustoopticMode.Mode\",\"table\":5},\"id\":3334}";

    /**
     * Reads the Network config; getNetType asks netApp for the interface list instead.
     */
    public static String getIP = "{\"id\":181,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"Network\"}}";
    /**
     * Asks the video input on channel 0 for its capabilities through devVideoInput.getCaps rather
     * than a config read.
     */
    public static String getCap = "{\"id\":938,\"method\":\"devVideoInput.getCaps\",\"params\":{\"channel\":0}}";
    /**
     * Product-definition query for SDcardInit, in the same shape as getSupportSDCard above.
     */
    public static String tfCardInit = "{\"id\":3010,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"SDcardInit\"}}";
    /**
     * A getConfig read of VideoStandard; it changes nothing on the device.
     */
    public static String getPal = "{\"id\":230,\"method\":\"configManager.getConfig\",\"params\": {\"name\":\"VideoStandard\"}}";
    /**
     * Reads only the SilentMode entry of the Sound config, not the whole Sound table.
     */
    public static String getVoiceSwitch = "{\"id\":601,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"Sound.SilentMode\"}}";
    /**
     * This read and the two writes below carry the same fixed session value; the two writes share
     * id 69 and differ only in table.
     */
    public static String getDynic = "{\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MotionDetect[0].Enable\"},\"session\":1688997190,\"id\":68}";
    public static String setDynicfalse = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MotionDetect[0].Enable\",\"table\":false,\"options\":\"\"},\"session\":1688997190,\"id\":69}";
    public static String setDynictrue = "{\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MotionDetect[0].Enable\",\"table\":true,\"options\":\"\"},\"session\":1688997190,\"id\":69}";
    /**
     * Spaces around the colons do not change the JSON; the request calls faceBoard.getPowerState
     * with null params.
     */
    public static String getpowerState = "{\"method\" : \"faceBoard.getPowerState\", \"params\" : null, \"id\" : 1001}";
    /**
     * Reads the single VoiceEnable flag under WirelessStatus.CannotConnectAP.EventHandler on
     * channel 0.
     */
    public static String getOfflineVolume = "{\"id\":302,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"WirelessStatus.CannotConnectAP.EventHandler.VoiceEnable\"}}";

    public static String getBreath = "{\"id\":164,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"NetLight\"}}";
    /**
     * These three do not touch NetLight: they query MaxExtraStream, the audio-input collect state
     * and the audio output channels.
     */
    public static String getMaxExtraStream = "{\"id\":200,\"method\":\"magicBox.getProductDefinition\",\"params\":{\"name\":\"MaxExtraStream\"}}";
    public static String getAudioInputCollect = "{\"id\":202,\"method\":\"devAudioInput.factory.getCollect\",\"params\":null}";
    public static String getAudioOutputChannels = "{\"id\":203,\"method\":\"media.getAudioOutputDeviceChannels\",\"params\":null}";
    /**
     * Sets only WorkMode.Mode to LowMode. WorkModeMode sends the percent and RtcTime values as
     * well.
     */
    //获取工作模式
    public static String getWorkMode = "{\"id\":4100,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"WorkMode.Mode\"}}";
    //获取红外灯 (日夜模式), 应答 id 300, params.table: 0 关, 1 自动, 3 开
    public static String getDayNightColor = "{\"id\":300,\"method\":\"configManager.getConfig\",\"params\":{\"channel\":0,\"name\":\"VideoInOptions[0].DayNightColor\"}}";
    /**
     * Writes WorkMode.Mode with table holding the string LowMode, where the other writes here put
     * a boolean or number in table; getWorkMode above reads the same name back.
     */
    public static String setWorkMode = "{\"id\":4101,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"WorkMode.Mode\",\"table\":\"LowMode\"}}";
    //获取运动检测灵敏度
    public static String getDynicPushLevel = "{\"id\":501,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"MotionPushLevel\"}}";
    /*
    example:setOldPushLevel(1)/(2)/(3)/(4)...
     */
    public static String setOldPushLevel(int level) {
        // Splices level into the JSON by string concatenation with no range check, so any int is
        // sent as is: setOldPushLevel(3) ends in "Sensitivity":3}}} and setOldPushLevel(-1) sends
        // Sensitivity -1; Enable is always written true.
        return "{\"id\":502,\"method\":\"configManager.setConfig\",\"params\":{\"name\":\"MotionPushLevel\",\"table\":{\"Enable\":true,\"Sensitivity\":" + level + "}}}";
    }
    //获取升级状态
    public static String getUpdateStatus = "{\"method\":\"upgrader.getState\",\"params\":\"\",\"id\":192}";
    /**
     * Sends magicBox.reboot with null params; unlike getUpdateStatus above, it reads no upgrader
     * state.
     */
    public static String getUpdateStatusDone = "{\"id\":193,\"method\":\"magicBox.reboot\",\"params\":null}";
}
