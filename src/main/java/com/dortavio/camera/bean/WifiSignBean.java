/*
 * Holds a device's network and signal report inside a nested params object. Every field has a
 * getter only, so values arrive by reflection, as a JSON binder does, or stay null and 0.
 */
package com.dortavio.camera.bean;

import com.dev.config.bean.DevSetBaseBean;
import java.io.Serializable;

/**
 * 设备基础信息（网络、信号）。
 */
public class WifiSignBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    /**
     * Field names keep their capital first letter. A binder that matches keys by field name needs
     * them exact, so renaming one leaves it at its default.
     */
    public static class ParamsBean implements Serializable {
        private String DeviceSn;
        private String GmoduleVer;
        private String IpAddr;
        private int LinkMode;
        private int SignalQuality;
        private String WifiId;
        private int WifiSignal;

        public String getDeviceSn() {
            return DeviceSn;
        }

        public String getGmoduleVer() {
            return GmoduleVer;
        }

        public String getIpAddr() {
            return IpAddr;
        }

        public int getLinkMode() {
            return LinkMode;
        }

        public int getSignalQuality() {
            return SignalQuality;
        }

        public String getWifiId() {
            return WifiId;
        }

        public int getWifiSignal() {
            return WifiSignal;
        }
    }
}
