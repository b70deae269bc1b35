/*
 * Translates between the alarm bit mask used by push settings and the cloud push list of alarm
 * types with sub-type lists. It also builds the mask a device supports from its abilities. TYPES
 * is the one table that all the conversions read, and its insertion order sets the order of the
 * entries getAlarmPushconfig returns. Two bits can share one alarm type with different sub-types
 * (16 and 32 on type 3, 1024 and 4096 on type 14), which is why the conversions match on sub-types
 * and merge them.
 */
package com.dortavio.camera.base;

import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.bean.DevpushConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警类型位 (推送设置 alarmOptions 的位) 与设备/云端报警类型 (AlarmType + AlarmSubType) 的对应:
 * 2 移动侦测, 4 人形, 8 遮挡, 16 熟人, 32 陌生人, 256 哭声, 512 保险箱, 1024 红外, 2048 唤醒事件,
 * 4096 人体雷达, 8192 位移
 */
public class MnKitAlarmType {

    /** 所有报警类型位 */
    public static final int AllAlarm_Detection = 2 | 4 | 8 | 16 | 32 | 256 | 512 | 1024 | 2048 | 4096 | 8192;

    /** 报警位 -> 报警类型 */
    private static final Map<Integer, AlarmType> TYPES = new LinkedHashMap<>();

    static {
        // A bit may map to several sub-types (512 lists 1 and 2). A new bit must be added here, to
        // AllAlarm_Detection (now 16190) and, if a device ability gates it, to
        // getAllAlarmOptionByDevice.
        TYPES.put(2, new AlarmType(8, 1));       //移动侦测
        TYPES.put(4, new AlarmType(11, 1));      //人形侦测
        TYPES.put(8, new AlarmType(13, 1));      //遮挡
        TYPES.put(16, new AlarmType(3, 3));      //人脸: 熟人
        TYPES.put(32, new AlarmType(3, 4));      //人脸: 陌生人
        TYPES.put(256, new AlarmType(12, 1));    //哭声
        TYPES.put(512, new AlarmType(256, 1, 2)); //保险箱: 摇晃、非法拆除
        TYPES.put(1024, new AlarmType(14, 1));   //红外
        TYPES.put(2048, new AlarmType(1, 1));    //唤醒事件
        TYPES.put(4096, new AlarmType(14, 2));   //人体雷达
        TYPES.put(8192, new AlarmType(17, 1));   //位移
    }

    public static class AlarmType {
        private final int alarmType;
        private final List<Integer> alarmSubType;

        /**
         * Arrays.asList gives a fixed-size list over the varargs array, so add or remove on
         * getAlarmSubType throws UnsupportedOperationException.
         */
        AlarmType(int alarmType, Integer... subTypes) {
            this.alarmType = alarmType;
            this.alarmSubType = Arrays.asList(subTypes);
        }

        public int getAlarmType() {
            return alarmType;
        }

        public List<Integer> getAlarmSubType() {
            return alarmSubType;
        }
    }

    /**
     * 报警位 -> 报警类型, 未知位返回 null
     */
    public static AlarmType parseToKitAlarmType(int kitAlarmType) {
        // Only single known bits are keys: a combined mask such as 6 (2|4) or an unknown bit such
        // as 64 returns null.
        return TYPES.get(kitAlarmType);
    }

    /**
     * 设备能力支持的全部报警位
     */
    public static int getAllAlarmOptionByDevice(DevicesBean device) {
        // Builds the mask bit by bit. Motion plus human detection gives 2|4 = 6, and face
        // recognition always adds both 16 and 32.
        int options = 0;
        if (AbilityTools.isSupportMotionDetection(device)) options |= 2;
        if (AbilityTools.isSupportHumanDetection(device)) options |= 4;
        if (AbilityTools.isSupportBlineDetect(device)) options |= 8;
        if (AbilityTools.isSupportFaceRecognition(device)) options |= 16 | 32;
        if (AbilityTools.isSupportCryDetection(device)) options |= 256;
        if (AbilityTools.isSupportBoxAlarm(device)) options |= 512;
        if (AbilityTools.isSupportPIRAlarm(device)) options |= 1024;
        if (AbilityTools.isSupportIoAlarm(device)) options |= 2048;
        if (AbilityTools.isSupportRadarAlarm(device)) options |= 4096;
        if (AbilityTools.isSupportPositionShift(device)) options |= 8192;
        return options;
    }

    /**
     * 云端推送列表 -> 报警位; 子类型为空的条目表示该报警类型的全部子类型
     */
    public static int getAlarmOptionByPushList(List<DevpushConfigBean.PushconfigBean.PushListBean> pushList) {
        int options = 0;
        // A null list gives 0, the same as an empty list.
        if (pushList == null) {
            return options;
        }
        for (DevpushConfigBean.PushconfigBean.PushListBean push : pushList) {
            // Every table entry is checked, not just the first match, because one alarm type can
            // back several bits; push entries whose type is not in TYPES add nothing.
            for (Map.Entry<Integer, AlarmType> e : TYPES.entrySet()) {
                AlarmType type = e.getValue();
                if (type.alarmType != push.getAlarmType()) {
                    continue;
                }
                List<Integer> subs = push.getSubAlarmType();
                // No sub-types selects every bit of that type: {type 3, []} gives 16|32 = 48,
                // while {type 14, [2]} gives only 4096.
                if (subs == null || subs.isEmpty()) {
                    options |= e.getKey();
                    continue;
                }
                // Any shared sub-type sets the bit, so the safe-box bit 512 is set by [1], [2] or
                // [1, 2].
                for (Integer sub : type.alarmSubType) {
                    if (subs.contains(sub)) {
                        options |= e.getKey();
                        break;
                    }
                }
            }
        }
        return options;
    }

    /**
     * 报警位 -> 云端推送列表, 同一报警类型的子类型合并为一条
     */
    public static List<DevpushConfigBean.PushconfigBean.PushListBean> getAlarmPushconfig(int options) {
        Map<Integer, List<Integer>> byType = new LinkedHashMap<>();
        for (Map.Entry<Integer, AlarmType> e : TYPES.entrySet()) {
            // Requires the whole key bit, so bits outside the table, such as 64, are dropped.
            if ((options & e.getKey()) != e.getKey()) {
                continue;
            }
            AlarmType type = e.getValue();
            List<Integer> subs = byType.get(type.alarmType);
            if (subs == null) {
                subs = new ArrayList<>();
                byType.put(type.alarmType, subs);
            }
            // addAll copies the table's sub-types, so the returned lists are new ArrayLists that
            // callers can change without touching TYPES.
            subs.addAll(type.alarmSubType);
        }
        List<DevpushConfigBean.PushconfigBean.PushListBean> list = new ArrayList<>();
        // Example: 1024|4096 yields one entry {14, [1, 2]}, and 0 yields an empty list. Passing
        // the result back to getAlarmOptionByPushList returns the known bits of the original mask.
        for (Map.Entry<Integer, List<Integer>> e : byType.entrySet()) {
            DevpushConfigBean.PushconfigBean.PushListBean push = new DevpushConfigBean.PushconfigBean.PushListBean();
            push.setAlarmType(e.getKey());
            push.setSubAlarmType(e.getValue());
            list.add(push);
        }
        return list;
    }
}
