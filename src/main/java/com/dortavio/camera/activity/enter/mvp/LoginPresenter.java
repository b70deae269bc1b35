/*
 * Login presenter contract: the view triggers onLoginAction, and the nested LoginListener carries
 * the model's success or failure back.
 */
package com.dortavio.camera.activity.enter.mvp;

import com.dortavio.camera.base.IBasePresenter;
import com.dortavio.camera.bean.LoginBeanInfo;

public interface LoginPresenter extends IBasePresenter {

    void onLoginAction(String userName, String passWord);

    interface LoginListener {
        void onLoginSuccess(LoginBeanInfo value);

        void onLoginFail(String value);
    }
}
