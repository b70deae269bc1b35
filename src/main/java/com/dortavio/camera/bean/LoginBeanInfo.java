package com.dortavio.camera.bean;

public class LoginBeanInfo extends BaseBean {

    private String access_token;
    private String user_id;
    private String idm_token;
    private long logout_time;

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
}
