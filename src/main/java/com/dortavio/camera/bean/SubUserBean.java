/*
 * Read-only row for one user: username, an int state, a shareTime kept as a string and an
 * imageUrl.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class SubUserBean implements Serializable {

    private String username;
    private int state;
    /**
     * shareTime is not parsed, so its format is whatever was stored.
     */
    private String shareTime;
    private String imageUrl;

    public String getUsername() {
        return username;
    }

    public int getState() {
        return state;
    }

    public String getShareTime() {
        return shareTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
