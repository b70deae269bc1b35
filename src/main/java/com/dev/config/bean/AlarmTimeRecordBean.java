package com.dev.config.bean;

import java.io.Serializable;

/**
 * TF 卡录像模式配置。
 */
public class AlarmTimeRecordBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int RecordMode;

        public int getRecordMode() {
            return RecordMode;
        }
    }
}
