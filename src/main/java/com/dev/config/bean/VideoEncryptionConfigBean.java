/*
 * Video-encryption reply with an Enable flag and a Hint string, which read false and null until
 * filled, beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 视频加密配置。
 */
public class VideoEncryptionConfigBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean Enable;
        private String Hint;

        public boolean isEnable() {
            return Enable;
        }

        public String getHint() {
            return Hint;
        }
    }
}
