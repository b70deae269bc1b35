/*
 * Lists images, each with an id, an sn, an imageUrl and a long time; all fields are read-only and
 * getImages is null when unset.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class TimeMachineDetailsBean extends BaseBean {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean implements Serializable {

        private String id;
        private String sn;
        private String imageUrl;
        /**
         * time is a plain long; no ordering of images by it is enforced.
         */
        private long time;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getTime() {
            return time;
        }
    }
}
