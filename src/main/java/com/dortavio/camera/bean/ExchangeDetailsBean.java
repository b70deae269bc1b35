/*
 * Holds a response whose payload sits under data: a DataBean with a long valid_date, int use_state
 * and service_type, and a pack_name string. Every field has only a getter, and getData returns
 * null when no payload was set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class ExchangeDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long valid_date;
        private int use_state;
        private String pack_name;
        private int service_type;

        public long getValid_date() {
            return valid_date;
        }

        public int getUse_state() {
            return use_state;
        }

        public String getPack_name() {
            return pack_name;
        }

        public int getService_type() {
            return service_type;
        }
    }
}
