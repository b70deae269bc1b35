package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 告警音频配置：AudioName 可选的告警音名称，Index 当前使用的序号。
 */
public class AlarmAudioConfigBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private List<String> AudioName;
        private int Index;

        public List<String> getAudioName() {
            return AudioName;
        }

        public int getIndex() {
            return Index;
        }
    }
}
