/*
 * Response model that adds a data payload to BaseBean. DataBean carries an open id, phone, email,
 * user name, last domain name and last area code. These fields have getters only, so only
 * deserialization can fill them.
 */
package com.dortavio.camera.presenter.threelogin.bean;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;

public class ThirdUserInfoBran extends BaseBean {

    /**
     * Stays null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String last_domain_name;
        private String last_area_code;
        private String open_id;
        private String phone;
        private String email;
        private String userName;

        public String getLast_domain_name() {
            return last_domain_name;
        }

        public String getLast_area_code() {
            return last_area_code;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getUserName() {
            return userName;
        }
    }
}
