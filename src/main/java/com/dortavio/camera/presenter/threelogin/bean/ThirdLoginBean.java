/*
 * Models the reply to the code-based third-party login. It holds BaseBean's common fields plus a
 * nested data object with the access token, user id, refresh code, a second token and the logout
 * time. ThreeLoginbyCodeHelper deserializes the reply into it and passes it unchanged to its login
 * callback.
 */
package com.dortavio.camera.presenter.threelogin.bean;

import com.dortavio.camera.bean.BaseBean;

public class ThirdLoginBean extends BaseBean{

    private static final long serialVersionUID = 3273087274143976386L;
    /**
     * Stays null when the reply carries no data object, so check it before reading any token.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer ThirdLoginBean; unset strings stay null
     * and logout_time stays 0.
     */
    public static class DataBean {

        private String access_token;
        private String user_id;
        private String refresh_code;
        private String idm_token;
        private long logout_time;

        public long getLogout_time() {
            return logout_time;
        }

        public void setLogout_time(long logout_time) {
            this.logout_time = logout_time;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getIdm_token() {
            return idm_token;
        }

        public void setIdm_token(String idm_token) {
            this.idm_token = idm_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRefresh_code() {
            return refresh_code;
        }

        public void setRefresh_code(String refresh_code) {
            this.refresh_code = refresh_code;
        }
    }
}
