/*
 * Returns a list of client entries under data, each with string id, uuid and client_name and a
 * long last_login_time.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class MultiClientBean extends BaseBean {

    /**
     * Unlike the single-object data in sibling beans, data here is a List, and getData returns
     * null when it was never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String uuid;
        private String client_name;
        private long last_login_time;

        public String getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getClient_name() {
            return client_name;
        }

        public long getLast_login_time() {
            return last_login_time;
        }
    }
}
