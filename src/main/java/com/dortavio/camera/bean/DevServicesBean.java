/*
 * Response that lists services. Each ServicesBean gives a service_type and service_state, a
 * pack_name, a trial_type, a remain_time held as a double so it can be fractional, and an
 * expiration_time held as a long. All fields are read-only, and unfilled numbers default to 0.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DevServicesBean extends BaseBean {

    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public static class ServicesBean implements Serializable {

        private int service_type;
        private int service_state;
        private String pack_name;
        private int trial_type;
        private double remain_time;
        private long expiration_time;

        public int getService_type() {
            return service_type;
        }

        public int getService_state() {
            return service_state;
        }

        public String getPack_name() {
            return pack_name;
        }

        public int getTrial_type() {
            return trial_type;
        }

        public double getRemain_time() {
            return remain_time;
        }

        public long getExpiration_time() {
            return expiration_time;
        }
    }
}
