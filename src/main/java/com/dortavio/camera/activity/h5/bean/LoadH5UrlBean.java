/*
 * Holds a page title and the URL to load as one Serializable value, set once in the constructor
 * and only read afterwards.
 */
package com.dortavio.camera.activity.h5.bean;

import java.io.Serializable;

public class LoadH5UrlBean implements Serializable {

    private String title;
    private String loadUrl;

    public LoadH5UrlBean(String title, String loadUrl) {
        this.title = title;
        this.loadUrl = loadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLoadUrl() {
        return loadUrl;
    }
}
