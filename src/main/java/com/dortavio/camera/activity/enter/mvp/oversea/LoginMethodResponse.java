/*
 * Read-only holder for the area login-method response. It holds a status code and message, plus
 * three int flags that pick the preferred login page and say whether SMS login and verification
 * codes are supported.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

/**
 * 地区登录方式 /api/v3/area/get_login_method
 */
public class LoginMethodResponse {
    private int code;
    private String msg;
    /**
     * 优先登录方式 0 国外页面 2 一键登录 其他 国内手机号页面
     */
    private int priority_login_method;
    /**
     * 0 支持短信登录
     */
    private int support_sms_login;
    /**
     * 0 支持验证码
     */
    private int support_verification_code;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPriority_login_method() {
        return priority_login_method;
    }

    public int getSupport_sms_login() {
        return support_sms_login;
    }

    public int getSupport_verification_code() {
        return support_verification_code;
    }
}
