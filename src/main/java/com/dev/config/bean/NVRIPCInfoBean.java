/*
 * Lists the IPC on each NVR channel. Every ChannelBean has its own result, code and channel, a
 * message, and in params the camera's name, online flag and link quality.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * NVR 下各通道 IPC 的信息。
 */
public class NVRIPCInfoBean extends DevSetBaseBean {
    private List<ChannelBean> params;

    public List<ChannelBean> getParams() {
        return params;
    }

    /**
     * One channel's entry. It extends DevSetBaseBean, so one channel can fail with its own code
     * while the others succeed.
     */
    public static class ChannelBean extends DevSetBaseBean {
        private String msg;
        private DataBean params;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getParams() {
            return params;
        }

        /**
         * Name is null, OnLine false and LinkQuality 0 until they are filled.
         */
        public static class DataBean implements Serializable {
            private String Name;
            private boolean OnLine;
            private int LinkQuality;

            public String getName() {
                return Name;
            }

            public boolean isOnLine() {
                return OnLine;
            }

            public int getLinkQuality() {
                return LinkQuality;
            }
        }
    }
}
