/*
 * Declares what a logout screen can ask for, fetching an auth code and logging out, and the
 * CodeListener through which models return each outcome.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import com.dortavio.camera.base.IBasePresenter;
import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public interface LogoutgetCodePresenter extends IBasePresenter {
    void getLogoutgetCodeAction(RequestBody body);

    void setLogoutAction(RequestBody body);

    interface CodeListener {
        void onSuccessLogoutGetCode(BaseBean messageBean);

        void onErrorLogoutGetCode(String msg);

        void onSuccessLogout(BaseBean messageBean);

        void onErrorLogout(String msg);
    }
}
