/*
 * Holds the result of a code-based login: a status code and message, refresh_id, access, idm and
 * refresh tokens, a user id and a logout time, each exposed through a plain getter and setter.
 */
package com.dortavio.camera.presenter.viewinface;

/**
 * No field has an initializer, so strings stay null and code and logout_time stay 0 until a setter
 * runs. No setter checks or converts its input.
 */
public class CodeToLoginBean {

    private int code;
    private String msg;
    private String refresh_id;
    private String access_token;
    private String idm_token;
    private String user_id;
    private String refresh_code;
    private long logout_time;

    public long getLogout_time() {
        return logout_time;
    }

    public void setLogout_time(long logout_time) {
        this.logout_time = logout_time;
    }

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRefresh_id() {
        return refresh_id;
    }

    public void setRefresh_id(String refresh_id) {
        this.refresh_id = refresh_id;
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
