/*
 * Describes one record under data: an iccid string, an int traffic total, used_traffic and
 * remain_traffic as doubles, an int state, a package_name and a long end_time.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class FourgBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String iccid;
        private int traffic;
        /**
         * The used and remaining amounts are stored separately; nothing here checks that they add
         * up to traffic, and they are doubles while traffic is an int.
         */
        private double used_traffic;
        private double remain_traffic;
        private int state;
        private String package_name;
        private long end_time;

        public String getIccid() {
            return iccid;
        }

        public int getTraffic() {
            return traffic;
        }

        public double getUsed_traffic() {
            return used_traffic;
        }

        public double getRemain_traffic() {
            return remain_traffic;
        }

        public int getState() {
            return state;
        }

        public String getPackage_name() {
            return package_name;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
