/*
 * Pairing outcome as a boolean result plus a nested error with an integer code. error stays null
 * if never filled, so check it before calling getCode().
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class WirelessPairBean implements Serializable {

    private boolean result;
    private ErrorBean error;

    public boolean isResult() {
        return result;
    }

    public ErrorBean getError() {
        return error;
    }

    public static class ErrorBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
