/*
 * Response that adds access_token, idm_token, refresh_code, refresh_id, user_id and logout_time to
 * the inherited code and msg. All of them are read-only here, and any field left unset stays null
 * or 0.
 */
package com.dortavio.camera.bean;

public class AutoRefreshBean extends BaseBean {

    private String access_token;
    private String idm_token;
    private String refresh_code;
    private String refresh_id;
    private String user_id;
    private long logout_time;

    public String getAccess_token() {
        return access_token;
    }

    public String getIdm_token() {
        return idm_token;
    }

    public String getRefresh_code() {
        return refresh_code;
    }

    public String getRefresh_id() {
        return refresh_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getLogout_time() {
        return logout_time;
    }
}
