/*
 * Holds one string, set at construction and returned by getUrl.
 */
package com.dortavio.camera.modules.person.picture.models;

public class BaseData {

    private String url;

    public BaseData(String entityString) {
        this.url = entityString;
    }

    public String getUrl() {
        return url;
    }
}
