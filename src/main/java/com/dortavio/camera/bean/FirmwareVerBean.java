/*
 * Holds a currentVersion string and a list of firmware entries, each a FirmwaresBean carrying
 * version, desc, md5, url, an int size and two int flags, upgrade_prompt and force_upgrade. Unlike
 * the read-only beans beside it, every field here has a public setter, so the object can be built
 * or edited in code as well as read.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class FirmwareVerBean extends BaseBean {

    private String currentVersion;
    private List<FirmwaresBean> firmwares;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public List<FirmwaresBean> getFirmwares() {
        return firmwares;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getFirmwares; null is accepted and returned unchanged.
     */
    public void setFirmwares(List<FirmwaresBean> firmwares) {
        this.firmwares = firmwares;
    }

    public static class FirmwaresBean implements Serializable {

        private int upgrade_prompt;
        private int force_upgrade;
        private String version;
        private String desc;
        private String md5;
        private String url;
        /**
         * size is an int, so a value above Integer.MAX_VALUE cannot be held here.
         */
        private int size;

        public int getUpgrade_prompt() {
            return upgrade_prompt;
        }

        public void setUpgrade_prompt(int upgrade_prompt) {
            this.upgrade_prompt = upgrade_prompt;
        }

        public int getForce_upgrade() {
            return force_upgrade;
        }

        public void setForce_upgrade(int force_upgrade) {
            this.force_upgrade = force_upgrade;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
