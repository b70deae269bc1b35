/*
 * Recording-stream reply that does not extend DevSetBaseBean: it keeps its own result field and
 * has no code or channel.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 录像码流配置。
 */
public class DevStreamBean {
    private boolean result;
    private Params params;

    public boolean getResult() {
        return result;
    }

    public Params getParams() {
        return params;
    }

    public static class Params implements Serializable {
        private int Stream;

        public int getStream() {
            return Stream;
        }
    }
}
