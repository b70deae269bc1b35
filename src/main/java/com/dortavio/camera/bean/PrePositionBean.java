/*
 * Describes one saved preset: ids, a name, an image_url, float coordinates coord_x, coord_y and
 * coord_z, and a choose flag.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PrePositionBean implements Serializable {

    private String id;
    private String device_id;
    /**
     * postion_id and position_id are two separate fields with separate getters; nothing copies one
     * into the other.
     */
    private String postion_id;
    private String name;
    private String image_url;
    /**
     * choose is the only field with a setter, so it alone can be changed after the object is
     * filled.
     */
    private boolean choose;
    private float coord_x;
    private float coord_y;
    private float coord_z;
    private String position_id;

    public String getId() {
        return id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getPostion_id() {
        return postion_id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public float getCoord_x() {
        return coord_x;
    }

    public float getCoord_y() {
        return coord_y;
    }

    public float getCoord_z() {
        return coord_z;
    }

    public String getPosition_id() {
        return position_id;
    }
}
