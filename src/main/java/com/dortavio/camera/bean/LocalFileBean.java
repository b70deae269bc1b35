/*
 * Groups files under a time label: a time string and a list of FileBean entries, each an int type
 * and a url string, all with setters.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class LocalFileBean implements Serializable {

    private String time;
    private List<FileBean> file;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<FileBean> getFile() {
        return file;
    }

    /**
     * Keeps the list reference itself rather than a copy, so the caller and this bean share one
     * list.
     */
    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public static class FileBean implements Serializable {

        /**
         * type is a plain int with no range check; its meaning is left to the code that reads it.
         */
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
