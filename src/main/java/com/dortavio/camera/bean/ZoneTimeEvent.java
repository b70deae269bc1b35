/*
 * Pairs an int index with a zoneTime string through plain setters and getters; until set they are
 * 0 and null.
 */
package com.dortavio.camera.bean;

public class ZoneTimeEvent {

    private int index;
    private String zoneTime;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setZoneTime(String zoneTime) {
        this.zoneTime = zoneTime;
    }

    public String getZoneTime() {
        return zoneTime;
    }
}
