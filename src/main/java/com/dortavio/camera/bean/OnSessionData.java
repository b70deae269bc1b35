/*
 * Reads a params object holding an int channel and an int code; both read 0 when absent, and
 * getParams is null when params was never set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class OnSessionData implements Serializable {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        private int channel;
        private int code;

        public int getChannel() {
            return channel;
        }

        public int getCode() {
            return code;
        }
    }
}
