package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的告警云录像配置。
 */
public class AlarmCloudRecordNvrBean extends DevSetBaseBean {
    private List<AlarmCloudRecordBean> params;

    public List<AlarmCloudRecordBean> getParams() {
        return params;
    }
}
