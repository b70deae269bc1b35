/*
 * Carries four String values, a model name plus a restart time, a factory reset time and a format
 * time, through plain getters and setters.
 */
package com.dortavio.camera.bean;

public class PointFormatDetailBean {
    /**
     * Times are kept as text, so no format or time zone is checked or converted; comparing them
     * needs parsing first.
     */
    private String restart_time;
    private String factory_reset_time;
    private String model;
    private String format_time;

    public String getRestart_time() {
        return restart_time;
    }

    public void setRestart_time(String restart_time) {
        this.restart_time = restart_time;
    }

    public String getFactory_reset_time() {
        return factory_reset_time;
    }

    public void setFactory_reset_time(String factory_reset_time) {
        this.factory_reset_time = factory_reset_time;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }
}
