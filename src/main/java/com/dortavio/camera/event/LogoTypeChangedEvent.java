/*
 * Pairs a device id with a logo type value. Both come from the constructor and can be replaced
 * later through the setters.
 */
package com.dortavio.camera.event;

public class LogoTypeChangedEvent {

    private String deviceId;

    private int logo_type;

    public LogoTypeChangedEvent(String deviceId, int logo_type) {
        this.deviceId = deviceId;
        this.logo_type = logo_type;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLogo_type(int logo_type) {
        this.logo_type = logo_type;
    }

    public int getLogo_type() {
        return logo_type;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
