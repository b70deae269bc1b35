/*
 * Holds a list of UrlsBean entries, each a presignedurl string and an int file_size; the list and
 * its entries are read-only here.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class PresignedVedioBean extends BaseBean {

    private List<UrlsBean> urls;

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public static class UrlsBean implements Serializable {

        private String presignedurl;
        /**
         * file_size as an int tops out at Integer.MAX_VALUE.
         */
        private int file_size;

        public String getPresignedurl() {
            return presignedurl;
        }

        public int getFile_size() {
            return file_size;
        }
    }
}
