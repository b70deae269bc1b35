/*
 * Write-only counter pair: page_num and event_num have setters but no getters, and both start at
 * 0.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PointUploadBean implements Serializable {

    private int page_num;
    private int event_num;

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setEvent_num(int event_num) {
        this.event_num = event_num;
    }
}
