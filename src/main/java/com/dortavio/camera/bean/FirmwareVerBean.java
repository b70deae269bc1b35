package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class FirmwareVerBean extends BaseBean {

    private String currentVersion;
    private List<FirmwaresBean> firmwares;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public List<FirmwaresBean> getFirmwares() {
        return firmwares;
    }

    public static class FirmwaresBean implements Serializable {

        private int upgrade_prompt;
        private int force_upgrade;
        private String version;
        private String desc;
        private String md5;
        private String url;
        private int size;

        public int getUpgrade_prompt() {
            return upgrade_prompt;
        }

        public int getForce_upgrade() {
            return force_upgrade;
        }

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
