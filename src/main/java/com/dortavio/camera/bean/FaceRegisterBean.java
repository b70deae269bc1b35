/*
 * Adds two read-only ints, threshold and facequality, to BaseBean; both read 0 unless written.
 */
package com.dortavio.camera.bean;

public class FaceRegisterBean extends BaseBean {

    private int threshold;
    private int facequality;

    public int getThreshold() {
        return threshold;
    }

    public int getFacequality() {
        return facequality;
    }
}
