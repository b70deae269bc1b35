package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的 TF 卡录像模式配置。
 */
public class AlarmTimeRecordNvrBean extends DevSetBaseBean {
    private List<AlarmTimeRecordBean> params;

    public List<AlarmTimeRecordBean> getParams() {
        return params;
    }
}
