/*
 * Maps the microphone configuration reply: base fields from DevSetBaseBean plus a Serializable
 * params with Mode, Enable and Volume, which Gson fills from identically named keys, e.g.
 * {"Mode":0,"Enable":true,"Volume":5}. Absent keys leave 0 or false, and no range is applied to
 * Mode or Volume here.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * DESCRIPTION:
 * 获取设备麦克风配置： Mode麦克风模式，Enable麦克风开关，Volume麦克风音量。
 */
public class MicrophoneBean extends DevSetBaseBean {

    /**
     * result : true
     * params : {"Mode":0,"Enable":true,"Volume":5}
     */

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * Mode : 0
         * Enable : true
         * Volume : 5
         */

        private int Mode;
        private boolean Enable;
        private int Volume;

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public int getMode() {
            return Mode;
        }

        public void setMode(int Mode) {
            this.Mode = Mode;
        }

        public int getVolume() {
            return Volume;
        }

        public void setVolume(int Volume) {
            this.Volume = Volume;
        }
    }
}
