/*
 * Carries a device's video standard reply: the result fields come from DevSetBaseBean, and params
 * holds the VideoStandard text, readable only through getters.
 */
package com.dortavio.camera.activity.devconfiguration;

import com.dev.config.bean.DevSetBaseBean;
import java.io.Serializable;

/**
 * 设备视频制式。
 */
public class DevStandardBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String VideoStandard;

        public String getVideoStandard() {
            return VideoStandard;
        }
    }
}
