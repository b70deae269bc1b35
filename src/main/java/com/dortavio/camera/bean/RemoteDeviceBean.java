/*
 * Reads a reply with a boolean result and params.status, a list of StatusBean entries that each
 * carry one device string.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class RemoteDeviceBean implements Serializable {

    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        /**
         * status may be null or empty; a false result does not clear it, since the two are stored
         * independently.
         */
        private List<StatusBean> status;

        public List<StatusBean> getStatus() {
            return status;
        }

        public static class StatusBean implements Serializable {

            private String device;

            public String getDevice() {
                return device;
            }
        }
    }
}
