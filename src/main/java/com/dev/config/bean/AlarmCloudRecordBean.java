package com.dev.config.bean;

import java.io.Serializable;

/**
 * 告警云录像配置：MNAlarmCloudRecord 是否上传，RecordTime 录像时长（秒）。
 */
public class AlarmCloudRecordBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean MNAlarmCloudRecord;
        private int RecordTime;

        public boolean isMNAlarmCloudRecord() {
            return MNAlarmCloudRecord;
        }

        public int getRecordTime() {
            return RecordTime;
        }
    }
}
