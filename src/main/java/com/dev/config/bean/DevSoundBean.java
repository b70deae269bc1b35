/*
 * Prompt-sound reply with two separate flags, SilentMode and VoiceEnable, both false until filled;
 * result and code come from DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备提示音配置。
 */
public class DevSoundBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean SilentMode;
        private boolean VoiceEnable;

        public boolean isSilentMode() {
            return SilentMode;
        }

        public boolean isVoiceEnable() {
            return VoiceEnable;
        }
    }
}
