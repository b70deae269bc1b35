/*
 * Builds the alarm-type filter choices. getDynamicListByDevice adds one entry for each capability
 * that AbilityTools reports for a device, and getDynamicTypeByDev merges those lists across
 * devices. Each DynamicType holds a fixed id, a display name, an alarmType and a sub-type String.
 */
package com.dortavio.camera.bean;

import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.prilalix.player.tools.AbilityTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicTypeBean implements Serializable {

    public static class DynamicType implements Serializable {

        private int id;
        private String name;
        private int alarmType;
        /**
         * A comma-separated list of sub-types, or empty for entries that list none.
         */
        private String subAlarmType;

        /**
         * The name is resolved from the string resource at construction through
         * LocalStorageUtils.getAppContext(), so that context must exist before any entry is built.
         * A later locale change does not update entries that already exist.
         */
        DynamicType(int id, int nameRes, int alarmType, String subAlarmType) {
            this.id = id;
            this.name = LocalStorageUtils.getAppContext().getString(nameRes);
            this.alarmType = alarmType;
            this.subAlarmType = subAlarmType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public String getSubAlarmType() {
            return subAlarmType;
        }
    }

    /**
     * 设备支持的报警类型筛选项: 第一项 "全部"(id 0, alarmType -1), 其后按设备能力集.
     */
    public static List<DynamicType> getDynamicListByDevice(DevicesBean device) {
        List<DynamicType> list = new ArrayList<>();
        list.add(new DynamicType(0, R.string.alarm_tipall, -1, ""));
        if (device == null) {
            return list;
        }
        // Every non-null device gets this entry. Each entry's id is fixed, and the merge relies on
        // those ids to drop duplicates.
        list.add(new DynamicType(1, R.string.special_remind, 8, ""));
        if (AbilityTools.isSupportHumanDetection(device)) {
            list.add(new DynamicType(2, R.string.human_body_detection_notice_switch, 11, ""));
        }
        if (AbilityTools.isSupportFaceRecognition(device)) {
            list.add(new DynamicType(3, R.string.alarm_finstr, 3, "3,4,5"));
        }
        if (AbilityTools.isSupportCryDetection(device)) {
            list.add(new DynamicType(4, R.string.sound_detection_notice_switch, 12, "1"));
        }
        if (AbilityTools.isSupportPIRAlarm(device)) {
            list.add(new DynamicType(5, R.string.tv_infrared_detection, 14, "1"));
        }
        if (AbilityTools.isSupportRadarAlarm(device)) {
            list.add(new DynamicType(6, R.string.tv_radar_alarm, 14, "2"));
        }
        if (AbilityTools.isSupportBoxAlarm(device)) {
            list.add(new DynamicType(7, R.string.box_vibration_alarm, 256, "1,2,3,4,5"));
        }
        if (AbilityTools.isBatteryDev(device)) {
            list.add(new DynamicType(8, R.string.tv_lowbattery_alarm, 2, "12"));
        }
        return list;
    }

    /**
     * 多个设备的报警类型筛选项: 各设备筛选项的并集(按 id 去重), "全部" 在最前.
     */
    public static List<DynamicType> getDynamicTypeByDev(List<DevicesBean> devices) {
        // Starting from the null-device list gives just the id 0 entry. Each device's own entries
        // are then added only if their id is new, so results keep the order of first appearance.
        // For example, if the first device passes only isSupportPIRAlarm (ids 0, 1, 5) and the
        // second only isSupportHumanDetection (ids 0, 1, 2), the result is 0, 1, 5, 2.
        List<DynamicType> list = getDynamicListByDevice(null);
        if (devices == null) {
            return list;
        }
        for (DevicesBean device : devices) {
            for (DynamicType type : getDynamicListByDevice(device)) {
                boolean had = false;
                for (DynamicType item : list) {
                    if (item.getId() == type.getId()) {
                        had = true;
                        break;
                    }
                }
                if (!had) {
                    list.add(type);
                }
            }
        }
        return list;
    }
}
