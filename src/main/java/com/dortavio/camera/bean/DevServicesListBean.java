/*
 * Response that holds device_service_list as a list of lists of ServiceListBean. The outer
 * grouping is given only by position, while each item names its own device_id along with a
 * service_type and a long expiration_time.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DevServicesListBean extends BaseBean {

    private List<List<ServiceListBean>> device_service_list;

    public List<List<ServiceListBean>> getDevice_service_list() {
        return device_service_list;
    }

    public static class ServiceListBean implements Serializable {

        private String device_id;
        private int service_type;
        private long expiration_time;

        public String getDevice_id() {
            return device_id;
        }

        public int getService_type() {
            return service_type;
        }

        public long getExpiration_time() {
            return expiration_time;
        }
    }
}
