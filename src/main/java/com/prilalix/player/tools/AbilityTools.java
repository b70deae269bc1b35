/*
 * Answers yes/no questions about a device from its support_ability object and its sharing fields.
 * Every check walks from DevicesBean to SupportAbilityBean to the relevant sub-object through
 * small null-guarded helpers, so a null device, ability set or sub-object reads as unsupported.
 * Flag fields count only when exactly 1. List abilities (alarm, lighting, model) count when the
 * list contains the code. Two protocol checks can also report the result to
 * MNJni.SetDeviceVersionType, which takes the inverse flag.
 */
package com.prilalix.player.tools;

import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.devices.SupportAbilityBean;

import java.util.List;

import RENVERA.MNJni;

/**
 * 设备能力集判断：读取设备的 support_ability（云端返回的能力集）与分享权限，设备为空或能力集为空时按不支持处理。
 * <p>
 * 能力集各部分（adapter.ability 里各 TypeAdapter 解析的字段）：
 * videoAbility.blc 背光补偿；talkAbility.defaultModel 对讲方式（2 为双向通话）；ptzAbility.direction 云台、
 * directionNum 方向数、zoom 变焦；storageAbility 存在即支持 TF 卡存储，recodeTimePlan 录像计划；
 * cloudStorageAbility.eventStorage 事件云存储；h24recordAbility 全天（计时）云存储；alarmExAbility.alarmTimePlan 报警计划；
 * customAbility.tfPercentageDisplay TF 卡按百分比显示；fourgAbility.fourgEnable 4G（fivegEnable 5G 模块，fivePause 无操作 5 分钟暂停）；
 * otherAbility 中 newProtocol、videoEncryption、alarmAudioSet 及 lowPower、battery、micropower、timeMachine、fpsFrameRate、
 * privacyMask、manualAlert、alertModel 为 1 表示支持；
 * alarmAbility 为支持的侦测/告警种类列表（见 ALARM_*）；
 * lightingAbility 为灯光能力列表（1 白光灯，2 红蓝灯，3 可手动开关白光灯，4 呼吸灯）；
 * modelAbility 为模式能力列表（1 三态灯，2 图像模式，3 红外图像模式）。
 */
public class AbilityTools {

    /**
     * Codes looked for in alarmAbility; a device with the list [1, 2, 4] supports motion, human
     * and PIR detection but not radar.
     */
    private static final int ALARM_MOTION_DETECTION = 1;//移动侦测
    private static final int ALARM_HUMAN_DETECTION = 2;//人形侦测
    private static final int ALARM_FACE_RECOGNITION = 3;//人脸识别
    private static final int ALARM_PIR = 4;//红外报警
    private static final int ALARM_RADAR = 5;//人体雷达
    private static final int ALARM_CRY = 6;//哭声侦测
    private static final int ALARM_BOX = 7;//保险箱提醒
    private static final int ALARM_IO = 8;//IO报警
    private static final int ALARM_BLINE = 9;//越线侦测
    private static final int ALARM_POSITION_SHIFT = 10;//位移侦测
    private static final int ALARM_AREA = 11;//报警区域
    private static final int ALARM_HUMAN_SHAPE_BOX = 12;//人形框
    private static final int ALARM_DIRECTION_TRACK = 13;//方向追踪
    private static final int ALARM_CHE_PAI = 14;//车牌识别
    private static final int ALARM_ATTENDANCE = 15;//考勤

    /**
     * Codes looked for in lightingAbility; code 4 has no check in this class.
     */
    private static final int LIGHT_WHITE = 1;
    private static final int LIGHT_RED_BLUE = 2;
    private static final int LIGHT_OPERATE_WHITE = 3;

    /**
     * Codes looked for in modelAbility; code 1 has no check in this class.
     */
    private static final int MODEL_IMAGE = 2;
    private static final int MODEL_INFRARED_IMAGE = 3;

    /**
     * Root of every check: a null device yields null, which every caller treats as unsupported.
     */
    private static SupportAbilityBean ability(DevicesBean bean) {
        return bean == null ? null : bean.getSupport_ability();
    }

    /**
     * Null when the device, its ability set or otherAbility is missing.
     */
    private static SupportAbilityBean.OtherAbilityBean other(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        return ability == null ? null : ability.getOtherAbility();
    }

    private static boolean contains(List<Integer> list, int value) {
        // The int is boxed and compared with equals, so a null list or a missing code gives false.
        return list != null && list.contains(value);
    }

    private static boolean hasAlarm(DevicesBean bean, int alarm) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && contains(ability.getAlarmAbility(), alarm);
    }

    private static boolean hasLighting(DevicesBean bean, int light) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && contains(ability.getLightingAbility(), light);
    }

    private static boolean hasModel(DevicesBean bean, int model) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && contains(ability.getModelAbility(), model);
    }

    /**
     * 是否新协议设备（otherAbility.newProtocol == 1）
     */
    public static boolean isNewProtocol(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        // Any value other than 1 counts as the old protocol.
        return other != null && other.getNewProtocol() == 1;
    }

    /**
     * @param setToSdk 为 true 时把协议类型告诉 SDK（版本类型 true 为老协议，false 为新协议）
     */
    public static boolean isNewProtocol(DevicesBean bean, boolean setToSdk) {
        // Computed before the SDK call, so a null device still returns false.
        boolean isNew = isNewProtocol(bean);
        // Nothing is sent for a null device or serial, but the protocol result is still returned.
        if (setToSdk && bean != null && bean.getSn() != null) {
            // The SDK flag is inverted: true marks an old-protocol device, so a new-protocol
            // device sends false.
            MNJni.SetDeviceVersionType(bean.getSn(), !isNew);
        }
        return isNew;
    }

    /**
     * 添加设备时：协议由添加流程的能力集决定，按序列号告诉 SDK
     */
    public static boolean isNewProtocolByTypeHjz(boolean isNewProtocol, String sn, boolean setToSdk) {
        // Same inversion as above, using the caller's flag instead of a device record; the flag is
        // returned unchanged.
        if (setToSdk && sn != null) {
            MNJni.SetDeviceVersionType(sn, !isNewProtocol);
        }
        return isNewProtocol;
    }

    /**
     * 是否 4G 设备
     */
    public static boolean isFourGEnable(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // fourgEnable must be exactly 1; the 5G and pause checks build on this result.
        return ability != null && ability.getFourgAbility() != null && ability.getFourgAbility().getFourgEnable() == 1;
    }

    /**
     * 蜂窝设备的模块是 5G
     */
    public static boolean is5GEnable(DevicesBean bean) {
        // The chained getters run only after isFourGEnable returned true, which already required
        // the device, the ability set and fourgAbility to be non-null.
        return isFourGEnable(bean) && bean.getSupport_ability().getFourgAbility().getFivegEnable() == 1;
    }

    /**
     * 新协议的 4G 设备并且支持灯光模式（三态灯）
     */
    public static boolean isNewSdk4GLightMode(DevicesBean bean) {
        // All three must hold; the light-mode test is left to AbilityToolsByType.
        return isNewProtocol(bean) && isFourGEnable(bean) && AbilityToolsByType.isSupportLightMode(bean);
    }

    /**
     * 4G 设备并且支持无操作 5 分钟暂停
     */
    public static boolean isFourGEnableSupportFivePouse(DevicesBean bean) {
        // Same short-circuit as is5GEnable, reading fivePause instead.
        return isFourGEnable(bean) && bean.getSupport_ability().getFourgAbility().getFivePause() == 1;
    }

    /**
     * 微功耗设备（也是低功耗设备）
     */
    public static boolean isMicropower(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        // Checks micropower only; isLowPowerDev also accepts lowPower.
        return other != null && other.getMicropower() == 1;
    }

    /**
     * 低功耗设备（含微功耗）
     */
    public static boolean isLowPowerDev(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        // A micropower flag alone is enough, so every micropower device also counts as low power
        // here.
        return other != null && (other.getLowPower() == 1 || other.getMicropower() == 1);
    }

    /**
     * 电池设备
     */
    public static boolean isBatteryDev(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        // Battery is read independently of the power flags, so a battery device need not be low
        // power in these checks.
        return other != null && other.getBattery() == 1;
    }

    /**
     * 别人分享给我的设备
     */
    public static boolean isReceivedDevices(DevicesBean bean) {
        // Any non-zero authority counts as received; 0 is the owner's value used by
        // isSelfAndShared.
        return bean != null && bean.getAuthority() != 0;
    }

    /**
     * 自己的设备并且已分享给别人
     */
    public static boolean isSelfAndShared(DevicesBean bean) {
        // Requires authority 0 and at least one share; an owned device with share_count 0 returns
        // false.
        return bean != null && bean.getAuthority() == 0 && bean.getShare_count() > 0;
    }

    /**
     * 云台控制
     */
    public static boolean isSupportPTZControl(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // Only direction == 1 counts; directionNum is not consulted.
        return ability != null && ability.getPtzAbility() != null && ability.getPtzAbility().getDirection() == 1;
    }

    public static boolean isSupportZoom(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && ability.getPtzAbility() != null && ability.getPtzAbility().getZoom() == 1;
    }

    public static boolean isSupportVideoEncryption(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getVideoEncryption() == 1;
    }

    public static boolean isSupportSetAlarmTone(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getAlarmAudioSet() == 1;
    }

    public static boolean isSupportTalk(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && ability.getTalkAbility() != null && ability.getTalkAbility().getDefaultModel() == 2;
    }

    public static boolean isSupportCloudStorage(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // Only event storage counts here; full-day storage is checked separately by
        // isSupportTimeStorage.
        return ability != null && ability.getCloudStorageAbility() != null && ability.getCloudStorageAbility().getEventStorage() == 1;
    }

    /**
     * 计时存储（全天录像的时长云存）
     */
    public static boolean isSupportTimeStorage(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // h24recordAbility is a plain number on the ability set rather than a sub-object, so only
        // the set needs a null check.
        return ability != null && ability.getH24recordAbility() == 1;
    }

    /**
     * 时光机（缩时录像）
     */
    public static boolean isSupportTimeMachine(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getTimeMachine() == 1;
    }

    /**
     * 是否支持TF卡存储
     */
    public static boolean isSupportStorage(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // Presence alone decides, so even an empty storageAbility object means TF card support.
        return ability != null && ability.getStorageAbility() != null;
    }

    /**
     * 是否以百分比显示TF卡容量
     */
    public static boolean isTfPercentageDisplay(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && ability.getCustomAbility() != null && ability.getCustomAbility().getTfPercentageDisplay() == 1;
    }

    public static boolean isSupportFpsFrameRate(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getFpsFrameRate() == 1;
    }

    /**
     * 背光补偿
     */
    public static boolean isSupportBLC(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        return ability != null && ability.getVideoAbility() != null && ability.getVideoAbility().getBlc() == 1;
    }

    public static boolean isSupportPrivacyMaskArea(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getPrivacyMask() == 1;
    }

    public static boolean isSupportRecodeTimePlan(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // A recording plan needs storageAbility present and recodeTimePlan 1; storage presence
        // alone is not enough.
        return ability != null && ability.getStorageAbility() != null && ability.getStorageAbility().getRecodeTimePlan() == 1;
    }

    public static boolean isSupportAlarmTimePlan(DevicesBean bean) {
        SupportAbilityBean ability = ability(bean);
        // Alarm plans live under alarmExAbility, separate from the alarmAbility list of detection
        // codes.
        return ability != null && ability.getAlarmExAbility() != null && ability.getAlarmExAbility().getAlarmTimePlan() == 1;
    }

    /**
     * 手动警戒（直播页一键警报）
     */
    public static boolean isSupportManualAlert(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getManualAlert() == 1;
    }

    /**
     * 警戒模式设置
     */
    public static boolean isSupportAlertModel(DevicesBean bean) {
        SupportAbilityBean.OtherAbilityBean other = other(bean);
        return other != null && other.getAlertModel() == 1;
    }

    public static boolean isSupportAlertMode(DevicesBean bean) {
        // Alias of isSupportAlertModel with identical results.
        return isSupportAlertModel(bean);
    }

    public static boolean isSupportMotionDetection(DevicesBean bean) {
        // Each detection check looks for its own code in alarmAbility through hasAlarm.
        return hasAlarm(bean, ALARM_MOTION_DETECTION);
    }

    public static boolean isSupportHumanDetection(DevicesBean bean) {
        return hasAlarm(bean, ALARM_HUMAN_DETECTION);
    }

    public static boolean isSupportFaceRecognition(DevicesBean bean) {
        return hasAlarm(bean, ALARM_FACE_RECOGNITION);
    }

    public static boolean isSupportPIRAlarm(DevicesBean bean) {
        return hasAlarm(bean, ALARM_PIR);
    }

    public static boolean isSupportRadarAlarm(DevicesBean bean) {
        return hasAlarm(bean, ALARM_RADAR);
    }

    public static boolean isSupportCryDetection(DevicesBean bean) {
        return hasAlarm(bean, ALARM_CRY);
    }

    public static boolean isSupportBoxAlarm(DevicesBean bean) {
        return hasAlarm(bean, ALARM_BOX);
    }

    public static boolean isSupportIoAlarm(DevicesBean bean) {
        return hasAlarm(bean, ALARM_IO);
    }

    public static boolean isSupportBlineDetect(DevicesBean bean) {
        return hasAlarm(bean, ALARM_BLINE);
    }

    public static boolean isSupportPositionShift(DevicesBean bean) {
        return hasAlarm(bean, ALARM_POSITION_SHIFT);
    }

    public static boolean isSupportAlarmArea(DevicesBean bean) {
        return hasAlarm(bean, ALARM_AREA);
    }

    public static boolean isSupportHumanShapeBox(DevicesBean bean) {
        return hasAlarm(bean, ALARM_HUMAN_SHAPE_BOX);
    }

    public static boolean isSupportDirectionTrack(DevicesBean bean) {
        return hasAlarm(bean, ALARM_DIRECTION_TRACK);
    }

    public static boolean isSupportChePaiAbility(DevicesBean bean) {
        return hasAlarm(bean, ALARM_CHE_PAI);
    }

    public static boolean isSupportAttendance(DevicesBean bean) {
        return hasAlarm(bean, ALARM_ATTENDANCE);
    }

    public static boolean isSupportWhiteLight(DevicesBean bean) {
        // Lighting checks test codes 1, 2 and 3; a list [1, 3] makes white and manual white true
        // and red-blue false.
        return hasLighting(bean, LIGHT_WHITE);
    }

    public static boolean isSupportRedAndBlueLights(DevicesBean bean) {
        return hasLighting(bean, LIGHT_RED_BLUE);
    }

    public static boolean isSupportOperateWhiteLight(DevicesBean bean) {
        return hasLighting(bean, LIGHT_OPERATE_WHITE);
    }

    public static boolean isSupportImageMode(DevicesBean bean) {
        // Image-mode checks test modelAbility codes 2 and 3 through hasModel.
        return hasModel(bean, MODEL_IMAGE);
    }

    public static boolean isSupportInfraredImageModel(DevicesBean bean) {
        return hasModel(bean, MODEL_INFRARED_IMAGE);
    }
}
