/*
 * Describes one scene trigger as flat fields. Timer conditions use value and repeat. Device
 * conditions name a device and a point, plus a comparison string and the value to compare against.
 * Every field has a setter except device_type, which can only be read.
 */
package com.dortavio.camera.activity.iotlink.scenes;

import java.io.Serializable;
import java.util.List;

/**
 * 场景的一个触发条件: type 0/1 为定时 (value 为时刻, repeat 为星期), 3 为设备点位触发
 */
public class ConditionsBean implements Serializable {
    private int type;
    private String device_id;
    /**
     * Getter only, so it stays 0 unless the object is filled from outside.
     */
    private int device_type;
    private String dev_name;
    private String product_id;
    private int point_id;
    private int point_type;
    private String value;
    private String value_name;
    /**
     * Free text; nothing here limits which comparison strings are allowed.
     */
    private String comparison;
    /**
     * Holds the list reference the caller passed; no copy is made.
     */
    private List<Integer> repeat;
    /**
     * The scene in RequestBean has its own hour_offset; the two values are stored independently.
     */
    private int hour_offset;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getDevice_type() {
        return device_type;
    }

    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public String getComparison() {
        return comparison;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public List<Integer> getRepeat() {
        return repeat;
    }

    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public int getHour_offset() {
        return hour_offset;
    }

    public void setHour_offset(int hour_offset) {
        this.hour_offset = hour_offset;
    }
}
