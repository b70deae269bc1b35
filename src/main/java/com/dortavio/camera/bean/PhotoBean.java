/*
 * Holds one read-only fileurl string, which stays null until written.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    private String fileurl;

    public String getFileurl() {
        return fileurl;
    }
}
