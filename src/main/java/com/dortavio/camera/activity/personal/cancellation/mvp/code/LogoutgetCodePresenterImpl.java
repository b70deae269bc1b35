/*
 * Joins a logout view to two models: one fetches the logout auth code, the other performs the
 * logout. Both report back to this presenter as their CodeListener, which forwards each result to
 * the view while one is attached.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public class LogoutgetCodePresenterImpl implements LogoutgetCodePresenter, LogoutgetCodePresenter.CodeListener {

    private LogoutgetCodeView logoutgetCodeView;
    private LogoutgetCodeModel logoutgetCodeModel = new LogoutgetCodeModelImpl();

    /**
     * Handles setLogoutAction; its requests report through onSuccessLogout and onErrorLogout.
     */
    private LogoutgetCodeModel codeModel = new LogoutModelImpl();

    public LogoutgetCodePresenterImpl(LogoutgetCodeView logoutgetCodeView) {
        this.logoutgetCodeView = logoutgetCodeView;
    }

    @Override
    public void getLogoutgetCodeAction(RequestBody body) {
        logoutgetCodeModel.getCodeAcion(body, this);
    }

    @Override
    public void setLogoutAction(RequestBody body) {
        codeModel.getCodeAcion(body, this);
    }

    @Override
    public void onSuccessLogoutGetCode(BaseBean messageBean) {
        // The null check drops results that arrive after unAttachView has cleared the view.
        if (null != logoutgetCodeView) logoutgetCodeView.onSuccessLogoutGetCode(messageBean);
    }

    @Override
    public void onErrorLogoutGetCode(String msg) {
        if (null != logoutgetCodeView) logoutgetCodeView.onErrorLogoutGetCode(msg);
    }

    @Override
    public void onSuccessLogout(BaseBean messageBean) {
        if (null != logoutgetCodeView) logoutgetCodeView.onSuccessLogout(messageBean);
    }

    @Override
    public void onErrorLogout(String msg) {
        if (null != logoutgetCodeView) logoutgetCodeView.onErrorLogout(msg);
    }

    @Override
    public void unAttachView() {
        // Cancelling before nulling disposes pending calls, so neither model calls back into a
        // detached presenter.
        if (logoutgetCodeModel != null) logoutgetCodeModel.cancelRequest();
        if (codeModel != null) codeModel.cancelRequest();
        logoutgetCodeModel = null;
        codeModel = null;
        logoutgetCodeView = null;
    }
}
