/*
 * Reads an update callback: an int id, a boolean result and params with an int progress and a
 * string state.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class UpFirmCallbackBean implements Serializable {

    private int id;
    private boolean result;
    private ParamsBean params;

    public int getId() {
        return id;
    }

    public boolean isResult() {
        return result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        /**
         * progress is not range-checked, and params may be null when no params object was set.
         */
        private int progress;
        private String state;

        public int getProgress() {
            return progress;
        }

        public String getState() {
            return state;
        }
    }
}
