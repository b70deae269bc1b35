/*
 * Plain mutable record of a name, start time, end time and image URL, all strings, with getters
 * and setters and no checks. Times are neither parsed nor ordered here, so whatever format the
 * caller stores passes through unchanged.
 */
package com.dortavio.camera.bean.attendance;

import java.io.Serializable;

public class PunchRecordBean implements Serializable {

    private String name;
    private String startTime;
    private String endTime;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
