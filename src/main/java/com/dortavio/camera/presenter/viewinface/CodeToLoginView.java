/*
 * Callbacks for a code-based login, returning a CodeToLoginBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface CodeToLoginView {
    public void onSuccCodeToLoginData(CodeToLoginBean codeToLoginBean);
    public void onErrorCodeToLoginData(String error);
}
