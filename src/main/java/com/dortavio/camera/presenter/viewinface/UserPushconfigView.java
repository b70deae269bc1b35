/*
 * Push configuration has two independent request pairs: reading returns a UserPushconfigBean, and
 * setting returns no payload. Each pair fails with a message string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UserPushconfigBean;

public interface UserPushconfigView {

    /**
     * 请求推送配置信息
     */
    void onGetPushConfigSuc(UserPushconfigBean userPushconfigBean);

    void onGetPushConfigFailed(String msg);


    /**
     * 设置推送配置信息
     */

    void onSetPushConfigSuc();

    void onSetPushConfigFailed(String msg);
}
