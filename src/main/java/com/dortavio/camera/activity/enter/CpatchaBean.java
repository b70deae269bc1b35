/*
 * Carries ret, ticket and randstr from the captcha callback and exposes them only through getters,
 * with no setters.
 */
package com.dortavio.camera.activity.enter;

/**
 * 人机验证回调数据 ret 0 为通过
 */
public class CpatchaBean {
    private int ret;
    private String ticket;
    private String randstr;

    public int getRet() {
        return ret;
    }

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }
}
