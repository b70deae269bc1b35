/*
 * Wraps a single boolean result inside a nested params object. result reads false both when
 * reported false and when missing, and params itself may be null.
 */
package com.dortavio.camera.bean.attendance;

import java.io.Serializable;

public class AdSendPicBackBean implements Serializable {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
