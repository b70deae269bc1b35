/*
 * Holds a single local_url string with a getter and a setter. It stays null until set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class CoverImageBean implements Serializable {

    private String local_url;

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }
}
