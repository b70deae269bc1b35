/*
 * Lifecycle contract: build the auth page, react to resume, then release it.
 */
package com.dortavio.camera.activity.enter.login.umengonekey;

public interface AuthPageConfig {

    /**
     * 配置授权登录页面
     */
    void configAuthPage();

    void onResume();

    void release();
}
