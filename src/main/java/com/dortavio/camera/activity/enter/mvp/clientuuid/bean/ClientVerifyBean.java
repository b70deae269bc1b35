/*
 * Carries a client verification response: the BaseBean fields plus a nested DataBean with
 * access_token, user_id, idm_token and refresh_code. Both classes have getters only, with no
 * setters.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid.bean;

import com.dortavio.camera.bean.BaseBean;
import java.io.Serializable;

public class ClientVerifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so the token data can travel on its own in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        private String access_token;
        private String user_id;
        private String idm_token;
        private String refresh_code;

        public String getAccess_token() {
            return access_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getIdm_token() {
            return idm_token;
        }

        public String getRefresh_code() {
            return refresh_code;
        }
    }
}
