/*
 * Pairs the current_version string with one LatestFirmwareBean that describes an available
 * firmware by version, desc, md5, url and an int size.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class FirmVersionBean extends BaseBean {

    private String current_version;
    private LatestFirmwareBean latest_firmware;

    public String getCurrent_version() {
        return current_version;
    }

    /**
     * Returns null when no latest_firmware object was set, so check it before chaining into the
     * nested getters.
     */
    public LatestFirmwareBean getLatest_firmware() {
        return latest_firmware;
    }

    public static class LatestFirmwareBean implements Serializable {

        private String version;
        private String desc;
        private String md5;
        private String url;
        private int size;

        public String getVersion() {
            return version;
        }

        public String getDesc() {
            return desc;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public int getSize() {
            return size;
        }
    }
}
