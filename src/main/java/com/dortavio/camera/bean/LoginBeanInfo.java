/*
 * Holds the login result: access_token, user_id, idm_token, refresh_code and refresh_id strings
 * plus a long logout_time.
 */
package com.dortavio.camera.bean;

/**
 * No setters exist, so fields change only through code that writes them directly, such as
 * reflection.
 */
public class LoginBeanInfo extends BaseBean {

    private String access_token;
    private String user_id;
    private String idm_token;
    private long logout_time;
    private String refresh_code;
    private String refresh_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getIdm_token() {
        return idm_token;
    }

    public long getLogout_time() {
        return logout_time;
    }

    public String getRefresh_code() {
        return refresh_code;
    }

    public String getRefresh_id() {
        return refresh_id;
    }
}
