/*
 * Carries an int actionType, a deviceSn and a DataBean with an int state and a list of
 * access_token strings.
 */
package com.dortavio.camera.bean;

import java.util.List;

/**
 * 服务器推送消息。
 */
public class ServerMsgBean {
    private int actionType;
    private String deviceSn;
    /**
     * Only actionType and deviceSn have setters; data is read-only, and neither this class nor
     * DataBean implements Serializable.
     */
    private DataBean data;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int state;
        private List<String> access_token;

        public int getState() {
            return state;
        }

        public List<String> getAccess_token() {
            return access_token;
        }
    }
}
