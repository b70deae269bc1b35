/*
 * Response that lists battery state for several devices at once. Each DataBean names its device by
 * both device_id and sn and gives charging plus an int percent, so an entry can be matched to a
 * device by either id.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class BatchBatteryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String device_id;
        private String sn;
        private boolean charging;
        private int percent;

        public String getDevice_id() {
            return device_id;
        }

        public String getSn() {
            return sn;
        }

        public boolean isCharging() {
            return charging;
        }

        public int getPercent() {
            return percent;
        }
    }
}
