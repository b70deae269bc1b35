/*
 * Wraps one AppBean under app with force_version, desc and url strings and two int flags,
 * force_upgrade and upgrade_prompt.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class UpdateAppBean extends BaseBean {

    private AppBean app;

    public AppBean getApp() {
        return app;
    }

    public static class AppBean implements Serializable {

        private String force_version;
        /**
         * The flags are ints, not booleans, so any value is kept as it came; getApp is null when
         * app was unset.
         */
        private int force_upgrade;
        private int upgrade_prompt;
        private String desc;
        private String url;

        public String getForce_version() {
            return force_version;
        }

        public int getForce_upgrade() {
            return force_upgrade;
        }

        public int getUpgrade_prompt() {
            return upgrade_prompt;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
