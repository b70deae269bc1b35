/*
 * Sends one request per call to a CodeListener; cancelRequest stops pending ones.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import okhttp3.RequestBody;

public interface LogoutgetCodeModel {
    void getCodeAcion(RequestBody body, LogoutgetCodePresenter.CodeListener codeListener);
    void cancelRequest();
}
